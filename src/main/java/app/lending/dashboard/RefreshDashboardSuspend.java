/*
 * Runs when its trigger emits Unit and launches a FetchSupportUrlJob on the fragment's view model.
 * create copies the fragment into a fresh instance, invoke runs it straight away, and
 * invokeSuspend returns Unit without suspending. No tracking event is recorded, unlike in the tap
 * handlers beside it.
 */
package app.lending.dashboard;

import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshDashboardSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public RefreshDashboardSuspend(LendingDashboardFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshDashboardSuspend(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshDashboardSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The result of getViewModel is assigned to a CashOutViewModel variable, so that method
        // must return CashOutViewModel or a subtype for this to compile.
        CashOutViewModel viewModel2 = fragment.getViewModel();
        // Launch in the view model's scope with the default context and start mode.
        viewModel2.launchLambda((Function2) new FetchSupportUrlJob(viewModel2));
        return Unit.INSTANCE;
    }
}
