/*
 * Forwards each Indeterminate value it receives to DataRecoveryViewModel as a StateUpdater built
 * with the constant 4, with one dispatch per value and no suspension.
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

public final class ViewModelFlowLambda extends SuspendLambda implements Function2 {
    public Object item;
    public final DataRecoveryViewModel viewModel;

    public ViewModelFlowLambda(DataRecoveryViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ViewModelFlowLambda viewModelFlowLambda = new ViewModelFlowLambda(this.viewModel, continuation);
        // The value stays in item between create and invokeSuspend, which casts it back to
        // Indeterminate.
        viewModelFlowLambda.item = obj;
        return viewModelFlowLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ViewModelFlowLambda) create((Indeterminate) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Same shape as StartFlowLambda, whose StateUpdater carries 3 instead of 4; the constant
        // alone tells the two dispatches apart.
        this.viewModel.dispatch(new StateUpdater((Indeterminate) this.item, 4));
        return Unit.INSTANCE;
    }
}
