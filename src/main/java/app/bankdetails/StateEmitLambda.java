/*
 * Suspend lambda that receives an Indeterminate value, wraps it in a StateUpdater, and hands that
 * to the BankDetailsViewModel through updateState. create stores the argument on a fresh instance
 * bound to the new continuation, and invoke runs create then invokeSuspend, so each call works on
 * its own copy.
 */
package app.bankdetails;

import app.state.Indeterminate;

import bank.linking.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class StateEmitLambda extends SuspendLambda implements Function2 {
    /**
     * Holds the argument from create until invokeSuspend casts it back to Indeterminate.
     */
    public Object value;
    public final BankDetailsViewModel sink;

    public StateEmitLambda(BankDetailsViewModel bankDetailsViewModel, Continuation continuation) {
        super(2, continuation);
        this.sink = bankDetailsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateEmitLambda srgDefaults2 = new StateEmitLambda(this.sink, continuation);
        srgDefaults2.value = obj;
        return srgDefaults2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not an Indeterminate throws ClassCastException here.
        return ((StateEmitLambda) create((Indeterminate) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Indeterminate score = (Indeterminate) this.value;
        // The value and 12 are passed as given to StateUpdater.
        StateUpdater updater = new StateUpdater(score, 12);
        this.sink.updateState(updater);
        return Unit.INSTANCE;
    }
}
