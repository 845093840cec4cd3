package app.insights.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.state.Indeterminate;

import bank.linking.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;

@SuppressWarnings("deprecation")
public final class EmitInsightCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final PromotionsViewModel target;

    public EmitInsightCoroutine(PromotionsViewModel target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so the state stored in value is never shared between
        // runs.
        EmitInsightCoroutine coroutine = new EmitInsightCoroutine(this.target, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // The argument must be an Indeterminate, or the cast throws ClassCastException.
        // invokeSuspend always receives Unit, and the real input travels in value.
        return ((EmitInsightCoroutine) create((Indeterminate) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.target.dispatch(new StateUpdater((Indeterminate) this.value, 29));
        return Unit.INSTANCE;
    }
}
