/*
 * Collects Indeterminate values as a suspend lambda. For each one, it asks the KYC personal
 * details view model to update its state with a StateUpdater built from the value. create stores
 * the value on a fresh copy, and invokeSuspend reads it back.
 */
package app.kyc;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import app.state.Indeterminate;

import bank.linking.StateUpdater;
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel;

/**
 * Forwards every Indeterminate it receives to the view model, wrapped in a StateUpdater.
 */
public final class StateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only through create. It is typed Object and cast to Indeterminate when used.
     */
    public Object state;
    public final KycPersonalDetailsViewModel viewModel;

    public StateObserver(KycPersonalDetailsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateObserver observer = new StateObserver(this.viewModel, completion);
        observer.state = value;
        return observer;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A value that is not an Indeterminate fails this cast, before any state update.
        return ((StateObserver) create((Indeterminate) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown before the view model is touched.
        ResultKt.throwOnFailure(result);
        Indeterminate it = (Indeterminate) this.state;
        // The updater is built from the received value and 19, then passed to updateState as a
        // Function1.
        this.viewModel.updateState((kotlin.jvm.functions.Function1) new StateUpdater(it, 19));
        return Unit.INSTANCE;
    }
}
