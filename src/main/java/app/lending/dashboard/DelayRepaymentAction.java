/*
 * Reacts to the delay-repayment tap on the lending dashboard. It records a DELAY_REPAYMENT button
 * event and then asks the cash-out view model to launch a StateLoader job. The Unit event value
 * carries no data, so create keeps only the fragment, and invoke runs the body once without
 * suspending.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class DelayRepaymentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public DelayRepaymentAction(LendingDashboardFragment lendingDashboardFragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The Unit argument is dropped because each run needs only the captured fragment.
        return new DelayRepaymentAction(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayRepaymentAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrackingElement.Event trackingElement2 = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.DELAY_REPAYMENT));
        LendingDashboardFragment fragment = this.fragment;
        // The event is tracked before the view model is fetched, so it is recorded even if
        // launching the loader fails.
        fragment.trackEvent(trackingElement2);
        CashOutViewModel cashOutViewModel = fragment.getViewModel2();
        // getClass() throws NullPointerException here if the fragment returns no view model, so
        // nothing is launched in that case.
        cashOutViewModel.getClass();
        cashOutViewModel.launch(new StateLoader(cashOutViewModel, null));
        return Unit.INSTANCE;
    }
}
