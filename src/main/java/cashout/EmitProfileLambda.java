/*
 * Suspend function of two arguments that takes an Indeterminate state and passes it straight to
 * the view model's applyUpdate. It finishes without ever suspending.
 */
package cashout;

import app.state.Indeterminate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmitProfileLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object profile;
    public final CashOutViewModel viewModel;

    public EmitProfileLambda(CashOutViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        EmitProfileLambda lambda = new EmitProfileLambda(viewModel, continuation);
        // Each invocation gets a fresh instance, and the state argument is kept here until
        // invokeSuspend reads it.
        lambda.profile = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // A first argument that is not an Indeterminate fails this cast with ClassCastException
        // before any update runs.
        return ((EmitProfileLambda) create((Indeterminate) first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed result, so applyUpdate is skipped in that case.
        ResultKt.throwOnFailure(o);
        Indeterminate state = (Indeterminate) this.profile;
        // Kind 10 of the merged StateUpdater, held in the view model: the state's loading.
        viewModel.applyUpdate(state);
        return Unit.INSTANCE;
    }
}
