/*
 * Asks the home view model, which it reads through the spending fragment's delegate, to navigate
 * to cash out. Nothing else happens: there is no tracking and no data load.
 */
package app.insights;

import au.com.valbetec.home.HomeViewModel;
import au.com.valbetec.home.insights.InsightSpendingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SpendingDataReloadAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The fragment is captured at construction and copied by create into each new instance.
     */
    public final /* synthetic */ InsightSpendingFragment this$0;

    public SpendingDataReloadAction(InsightSpendingFragment insightSpendingFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightSpendingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpendingDataReloadAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object unit, Object continuation) {
        // The first argument must be Unit or the cast throws. The body runs straight through.
        return ((SpendingDataReloadAction) create((Unit) unit, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((HomeViewModel) this.this$0.homeViewModelDelegate.getValue()).navigateToCashOut();
        // The navigation request is made before this returns, and no result comes back from it.
        return Unit.INSTANCE;
    }
}
