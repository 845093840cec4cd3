package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.R;
import au.com.valbetec.arch.EventIdentifier$ButtonTapped;
import au.com.valbetec.arch.TrackingElement$Event;
import au.com.valbetec.arch.view.Dialog$Custom;
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone;
import au.com.valbetec.tracking.ActionNames;

import app.lending2.EligibilityViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Routes a custom dialog action by view id. The primary button tracks MORE_THAN_SIX_MONTHS and
 * goes to PREVIOUS_ADDRESS; the secondary tracks LESS_THAN_SIX_MONTHS and goes to CURRENT_ADDRESS.
 */
public final class AddressDialogActionHandler extends aw.i_2 implements Function2 {

    public Object action;
    public final KYCAddressFragment fragment;

    public AddressDialogActionHandler(KYCAddressFragment kYCAddressFragment, yv.a_2 continuation) {
        super(2, continuation);
        this.fragment = kYCAddressFragment;
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        AddressDialogActionHandler addressDialogActionHandler;
        addressDialogActionHandler = new AddressDialogActionHandler(this.fragment, continuation);
        // The action is stored on the fresh instance from create, so each invocation reads only
        // its own action.
        addressDialogActionHandler.action = object;
        return addressDialogActionHandler;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((AddressDialogActionHandler)create((Dialog$Custom.Action)object, (yv.a_2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        EligibilityViewModel eligibilityViewModel;
        Integer viewId;
        zv.a_2 coroutineSuspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        // A null view id, or any id other than the two buttons, does nothing: no tracking and no
        // navigation.
        if ((viewId = ((Dialog$Custom.Action)this.action).getViewId()) == null || viewId != R.id.button_primary) {
            if (viewId != null && viewId == R.id.button_secondary) {
                KYCAddressFragment kYCAddressFragment = this.fragment;
                ow.x_2[] properties = KYCAddressFragment.propertyRefs;
                kYCAddressFragment.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.LESS_THAN_SIX_MONTHS)));
                eligibilityViewModel = (EligibilityViewModel)this.fragment.eligibilityViewModelDelegate.getValue();
                eligibilityViewModel.navigateToMilestone(EligibilityMilestone.CURRENT_ADDRESS);
            }
        } else {
            KYCAddressFragment kYCAddressFragment = this.fragment;
            ow.x_2[] properties = KYCAddressFragment.propertyRefs;
            // Each branch pairs one action name with one milestone; keep those pairs matched if
            // either changes.
            kYCAddressFragment.trackEvent(new TrackingElement$Event(new EventIdentifier$ButtonTapped(ActionNames.MORE_THAN_SIX_MONTHS)));
            eligibilityViewModel = (EligibilityViewModel)this.fragment.eligibilityViewModelDelegate.getValue();
            eligibilityViewModel.navigateToMilestone(EligibilityMilestone.PREVIOUS_ADDRESS);
        }
        return Unit.INSTANCE;
    }
}
