/*
 * Runs when its trigger emits Unit and asks the dashboard fragment's view model to refresh,
 * passing false. create copies the captured fragment into a new instance, invoke runs it straight
 * away, and invokeSuspend returns Unit in one pass.
 */
package app.lending.dashboard;

import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class HideLoadingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LendingDashboardFragment fragment;

    public HideLoadingSuspend(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideLoadingSuspend(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideLoadingSuspend) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // refresh receives false here, while RepaymentFilterSuspend passes true after a failed
        // deferral; what the flag changes is decided inside refresh.
        this.fragment.getViewModel().refresh(false);
        return Unit.INSTANCE;
    }
}
