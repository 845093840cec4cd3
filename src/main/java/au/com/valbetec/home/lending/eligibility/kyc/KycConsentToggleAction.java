/*
 * Reacts to the KYC consent toggle: for each Boolean it records a toggle-changed tracking event
 * carrying the new value, then updates the view model's state with a HomeStateLambda built from
 * that value and the number 4. create unboxes the value into the consented field of a fresh copy,
 * and invoke runs that copy at once.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.HomeStateLambda;
import au.com.valbetec.tracking.ActionNames;
import app.viewmodel.ViewModelHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KycConsentToggleAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final KYCSummaryFragment fragment;
    public boolean consented;

    public KycConsentToggleAction(KYCSummaryFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        KycConsentToggleAction action = new KycConsentToggleAction(this.fragment, continuation);
        action.consented = ((Boolean) value).booleanValue();
        return action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The value is unboxed and reboxed before create, so a null or non-Boolean fails here,
        // before anything is tracked.
        return ((KycConsentToggleAction) create(Boolean.valueOf(((Boolean) value).booleanValue()), (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        boolean consentGiven = this.consented;
        this.fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ToggleChanged(ActionNames.CONSENT, consentGiven)));
        KYCSummaryFragment summaryFragment = this.fragment;
        // A view model of another type throws ClassCastException here, after the event has already
        // been tracked.
        ViewModelHolder viewModel = (KycEligibilityViewModel) summaryFragment.getViewModel();
        // Tracking and the state update both get the same consentGiven, so switching the toggle
        // off sends false to both.
        viewModel.updateState(new HomeStateLambda(consentGiven, 4));
        return Unit.INSTANCE;
    }
}
