package app.kyc;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import state.AnyState;

import bank.linking.StateUpdater;

/**
 * Forwards every AnyState it receives to the view model, wrapped in a StateUpdater.
 */
public final class StateObserver extends SuspendLambda implements Function2 {
    public Object state;
    public final KycPersonalDetailsViewModel viewModel;

    public StateObserver(KycPersonalDetailsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateObserver observer = new StateObserver(this.viewModel, completion);
        // The received state is kept on the new instance and read back in invokeSuspend.
        observer.state = value;
        return observer;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StateObserver) create((AnyState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AnyState it = (AnyState) this.state;
        // Every received state replaces the view model state through updateState; nothing is
        // filtered.
        this.viewModel.updateState(new StateUpdater(it, 19));
        return Unit.INSTANCE;
    }
}
