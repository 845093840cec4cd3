/*
 * Handles a tap on the delay-repayment control by recording a button-tapped tracking event on the
 * dashboard fragment and then starting a StateLoader job on the fragment's CashOutViewModel.
 * create copies the captured fragment into a fresh instance for each call. invoke builds that
 * instance and runs invokeSuspend at once, and invokeSuspend completes in one pass without
 * suspending.
 */
package app.lending.dashboard;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import au.com.valbetec.tracking.ActionNames;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DelayRepaymentSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public DelayRepaymentSuspend(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayRepaymentSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DelayRepaymentSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, so a failed resumption never reaches the
        // tracking call.
        ResultKt.throwOnFailure(obj);
        // The event is recorded before the launch, so the tap is still logged if the launch
        // throws.
        fragment.trackEvent(new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.DELAY_REPAYMENT)));
        CashOutViewModel viewModel2 = fragment.getViewModel2();
        viewModel2.getClass();
        // StateLoader receives the view model and a null second argument; whatever launch returns
        // is dropped and Unit is returned regardless.
        viewModel2.launch(new StateLoader(viewModel2, null));
        return Unit.INSTANCE;
    }
}
