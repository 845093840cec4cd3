/*
 * Handles a confirm tap on the lending-eligibility terms screen. It records a ButtonTapped event
 * named TERMS_CONDITION_CONFIRM on the fragment. It then launches a ConfirmTermsAction for the
 * view model through launchInContext with its ioScope. Each invoke receives a Unit that is only
 * cast, and runs on a fresh instance from create that holds just the fragment.
 */
package app.oblavia;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.basiq.views.fragments.OblaViaLendingEligibilityFragment;
import au.com.valbetec.tracking.ActionNames;
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel;
import bank.linking.ConfirmTermsAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TermsConfirmTapped extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OblaViaLendingEligibilityFragment fragment;

    public TermsConfirmTapped(OblaViaLendingEligibilityFragment oblaViaLendingEligibilityFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaLendingEligibilityFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TermsConfirmTapped(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        return ((TermsConfirmTapped) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrackingElement.Event trackingElement$Event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.TERMS_CONDITION_CONFIRM));
        int i = OblaViaLendingEligibilityFragment.defaultIndex;
        // Tracking comes first, so the tap is already recorded if fetching the view model or
        // launching the action throws.
        this.fragment.trackEvent(trackingElement$Event);
        OblaViaViewModel viewModel2 = this.fragment.getViewModel2();
        // ConfirmTermsAction gets the view model and a null continuation, and ioScope is the scope
        // passed to launchInContext.
        viewModel2.launchInContext(viewModel2.ioScope, new ConfirmTermsAction(viewModel2, null));
        return Unit.INSTANCE;
    }
}
