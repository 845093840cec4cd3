/*
 * Receives an Indeterminate value and passes it to the insight view model's updateState, wrapped
 * in a StateUpdater built from the value and the integer 6. The value comes in as the lambda's
 * first argument and create stores it in L$0.
 */
package app.insights;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.Indeterminate;
import bank.linking.StateUpdater;

public final class InsightModelUpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the Indeterminate given to create. invokeSuspend casts it back to that type.
     */
    public /* synthetic */ Object L$0;

    public final /* synthetic */ InsightViewModel this$0;

    public InsightModelUpdateAction(InsightViewModel insightViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InsightModelUpdateAction insightModelUpdateAction = new InsightModelUpdateAction(this.this$0, continuation);
        insightModelUpdateAction.L$0 = obj;
        return insightModelUpdateAction;
    }

    @Override
    public final Object invoke(Object indeterminate, Object continuation) {
        // A value that is not an Indeterminate fails the cast here, and the state is left
        // unchanged.
        return ((InsightModelUpdateAction) create((Indeterminate) indeterminate, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // InsightModelRefreshAction makes the same call with 7 instead of 6. Keep the two integers
        // distinct when changing either class.
        this.this$0.updateState((Function1) new StateUpdater((Indeterminate) this.L$0, 6));
        return Unit.INSTANCE;
    }
}
