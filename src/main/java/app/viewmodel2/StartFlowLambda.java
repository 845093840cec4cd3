/*
 * Forwards each Indeterminate value it receives to DataRecoveryViewModel by dispatching a
 * StateUpdater built from that value and the constant 3.
 */
package app.viewmodel2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import linking.StateUpdater;
import app.state.Indeterminate;

public final class StartFlowLambda extends SuspendLambda implements Function2 {
    public Object item;
    public final DataRecoveryViewModel viewModel;

    public StartFlowLambda(DataRecoveryViewModel dataRecoveryViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dataRecoveryViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StartFlowLambda startFlowLambda = new StartFlowLambda(this.viewModel, continuation);
        startFlowLambda.item = obj;
        return startFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // An argument other than Indeterminate fails this cast with ClassCastException before any
        // dispatch happens.
        return ((StartFlowLambda) create((Indeterminate) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The only difference from ViewModelFlowLambda is this constant: 3 here, against 4 there.
        this.viewModel.dispatch(new StateUpdater((Indeterminate) this.item, 3));
        return Unit.INSTANCE;
    }
}
