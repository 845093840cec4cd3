/*
 * Flow callback that stops the pull-to-refresh spinner on the list binding whenever a lending
 * overview arrives, whatever that overview contains. Each run gets a fresh instance holding the
 * same binding and finishes without suspending.
 */
package app.lending.dashboard;

import au.com.valbetec.data.lending.LendingOverviewResponse;

import app.databinding2.RefreshableListBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OverviewRefreshStopAction extends SuspendLambda implements Function2<LendingOverviewResponse, Continuation<? super Unit>, Object> {
    public final RefreshableListBinding binding;

    public OverviewRefreshStopAction(RefreshableListBinding refreshableListBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = refreshableListBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new OverviewRefreshStopAction(this.binding, continuation);
    }

    @Override
    public final Object invoke(LendingOverviewResponse lendingOverviewResponse, Continuation<? super Unit> continuation) {
        return ((OverviewRefreshStopAction) create(lendingOverviewResponse, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This runs on every emission, so a refresh started later is also cleared by the next
        // overview that arrives.
        this.binding.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
