/*
 * Coroutine body for the blocker page that passes a pending decline back to its view model. It
 * reads the view model's current state and calls onDecline only when that state carries a decline.
 * With no decline it finishes without any call. The page is its only captured value, and create
 * copies it into each new run.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.data.lending.Decline;
import au.com.valbetec.home.lending.LendingBlockerPage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyPendingDeclineBlocker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ LendingBlockerPage this$0;

    public ApplyPendingDeclineBlocker(LendingBlockerPage lendingBlockerPage, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingBlockerPage;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyPendingDeclineBlocker(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPendingDeclineBlocker) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        LendingBlockerPage lendingBlockerPage = this.this$0;
        // The state is cast to LendingDashboardState, so any other state type throws
        // ClassCastException. The decline read here is the exact value given to onDecline.
        Decline decline = ((LendingDashboardState) lendingBlockerPage.getViewModel2().getState()).getDecline();
        if (decline != null) {
            lendingBlockerPage.getViewModel2().onDecline(decline);
        }

        return Unit.INSTANCE;
    }
}
