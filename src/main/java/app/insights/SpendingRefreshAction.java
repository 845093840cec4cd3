/*
 * Starts a SpendingLaunchAction in the spending fragment's own scope and then returns. Any refresh
 * work belongs to that new lambda, not to this one.
 */
package app.insights;

import au.com.valbetec.home.insights.InsightSpendingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpendingRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment is captured at construction. It supplies both the scope and the argument for
     * the new lambda.
     */
    public final /* synthetic */ InsightSpendingFragment this$0;

    public SpendingRefreshAction(InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpendingRefreshAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. This wrapper itself never suspends.
        return ((SpendingRefreshAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        InsightSpendingFragment insightSpendingFragment = this.this$0;
        // The new lambda is built with a null continuation. It is not run here but handed to
        // launchInScope.
        insightSpendingFragment.launchInScope(new SpendingLaunchAction(insightSpendingFragment, null));
        return Unit.INSTANCE;
    }
}
