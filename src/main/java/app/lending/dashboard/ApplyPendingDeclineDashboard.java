/*
 * Coroutine body for the lending dashboard fragment that forwards a pending decline from the view
 * model state to the view model's onDecline. It reads the state once, checks the decline for null
 * and calls onDecline only when one is present; otherwise it simply returns Unit. The fragment is
 * captured at construction, and create copies it into every new instance.
 */
package app.lending.dashboard;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.data.lending.Decline;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApplyPendingDeclineDashboard extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ LendingDashboardFragment this$0;

    public ApplyPendingDeclineDashboard(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyPendingDeclineDashboard(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyPendingDeclineDashboard) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        LendingDashboardFragment lendingDashboardFragment = this.this$0;
        // If the state is not a LendingDashboardState the cast throws ClassCastException. A null
        // decline skips the call below.
        Decline decline = ((LendingDashboardState) lendingDashboardFragment.getViewModel2().getState()).getDecline();
        if (decline != null) {
            lendingDashboardFragment.getViewModel2().onDecline(decline);
        }

        return Unit.INSTANCE;
    }
}
