/*
 * Handles a tap in the custom address dialog as a Kotlin suspend lambda. invoke builds a fresh
 * handler through create, stores the tapped Dialog.Custom.Action in it, then runs invokeSuspend.
 * The primary button tracks MORE_THAN_SIX_MONTHS and navigates to PREVIOUS_ADDRESS; the secondary
 * button tracks LESS_THAN_SIX_MONTHS and navigates to CURRENT_ADDRESS.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;
import au.com.valbetec.tracking.ActionNames;

import app.lending2.EligibilityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressDialogActionHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to Dialog.Custom.Action, so it must hold one
     * before the body runs.
     */
    public Object action;
    public final KYCAddressFragment fragment;

    /**
     * The arity 2 passed to super matches the action and continuation that invoke takes.
     */
    public AddressDialogActionHandler(KYCAddressFragment kYCAddressFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = kYCAddressFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        AddressDialogActionHandler addressDialogActionHandler;
        addressDialogActionHandler = new AddressDialogActionHandler(this.fragment, continuation);
        addressDialogActionHandler.action = object;
        return addressDialogActionHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every call gets its own instance, so calls never share the action field.
        return ((AddressDialogActionHandler)create((Dialog.Custom.Action)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        EligibilityViewModel eligibilityViewModel;
        Integer viewId;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        // The null check comes first so an action with no view id short-circuits before the
        // Integer is unboxed; null and unknown ids fall to the secondary check and then do
        // nothing.
        if ((viewId = ((Dialog.Custom.Action)this.action).getViewId()) == null || viewId != R.id.button_primary) {
            if (viewId != null && viewId == R.id.button_secondary) {
                KYCAddressFragment kYCAddressFragment = this.fragment;
                kYCAddressFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.LESS_THAN_SIX_MONTHS)));
                eligibilityViewModel = (EligibilityViewModel)this.fragment.getEligibilityViewModel2();
                eligibilityViewModel.navigateToMilestone(EligibilityMilestone.CURRENT_ADDRESS);
            }
        } else {
            KYCAddressFragment kYCAddressFragment = this.fragment;
            // Tracking runs before navigation, so the tap is recorded even if navigation throws.
            kYCAddressFragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.MORE_THAN_SIX_MONTHS)));
            eligibilityViewModel = (EligibilityViewModel)this.fragment.getEligibilityViewModel2();
            eligibilityViewModel.navigateToMilestone(EligibilityMilestone.PREVIOUS_ADDRESS);
        }
        return Unit.INSTANCE;
    }
}
