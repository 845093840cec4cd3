/*
 * Receives an Indeterminate value and hands it to the insight view model's updateState, wrapped in
 * a StateUpdater built from the value and the integer 7. create stores the value in L$0, and
 * invokeSuspend reads it back from there.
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

public final class InsightModelRefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the Indeterminate passed to create, ready for invokeSuspend.
     */
    public /* synthetic */ Object L$0;

    public final /* synthetic */ InsightViewModel this$0;

    public InsightModelRefreshAction(InsightViewModel insightViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = insightViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InsightModelRefreshAction insightModelRefreshAction = new InsightModelRefreshAction(this.this$0, continuation);
        insightModelRefreshAction.L$0 = obj;
        return insightModelRefreshAction;
    }

    @Override
    public final Object invoke(Object indeterminate, Object continuation) {
        // The first argument must be an Indeterminate. Otherwise the cast throws before any state
        // is touched.
        return ((InsightModelRefreshAction) create((Indeterminate) indeterminate, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The same call appears in InsightModelUpdateAction with 6 in place of 7, and that integer
        // is the only difference between the two actions.
        this.this$0.updateState((Function1) new StateUpdater((Indeterminate) this.L$0, 7));
        return Unit.INSTANCE;
    }
}
