/*
 * Suspend block that writes an Indeterminate loading value into a PromotionsViewModel's state.
 * invoke casts the argument, create stores it in value on a fresh instance, and invokeSuspend
 * dispatches an update that replaces only that field. The block finishes in one step without
 * suspending.
 */
package app.insights.flow;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.state.Indeterminate;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

@SuppressWarnings("deprecation")
public final class EmitInsightCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * value holds the Indeterminate for this run. It is assigned in create and cast back in
     * invokeSuspend.
     */
    public Object value;
    public final PromotionsViewModel target;

    public EmitInsightCoroutine(PromotionsViewModel target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmitInsightCoroutine coroutine = new EmitInsightCoroutine(this.target, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // A non-Indeterminate argument fails here on the cast, before any state is touched.
        return ((EmitInsightCoroutine) create((Indeterminate) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The loading state goes into the promotions state.
        final Indeterminate loading = (Indeterminate) this.value;
        // dispatch receives a function from the current state to a new PromotionsState. That
        // function keeps canAddPromotions, promotions and errorInstruction from the state it is
        // given and puts loading in the third position.
        this.target.dispatch(state -> new PromotionsState(state.getCanAddPromotions(), state.getPromotions(), loading, state.getErrorInstruction()));
        return Unit.INSTANCE;
    }
}
