/*
 * Turns each Indeterminate value it receives into a state change on the profile container view
 * model. create stores the value in a new instance, and invoke casts it to Indeterminate and runs
 * the body. The body wraps the value in a StateUpdater, passes it to updateState, and returns Unit
 * without suspending.
 */
package app.profile;

import app.state.Indeterminate;
import bank.linking.StateUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class EmitStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileContainerViewModel viewModel;
    public Object value;

    public EmitStateCoroutine(ProfileContainerViewModel profilecontainerviewmodel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profilecontainerviewmodel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmitStateCoroutine emitstatecoroutine = new EmitStateCoroutine(this.viewModel, continuation);
        emitstatecoroutine.value = obj;
        return emitstatecoroutine;
    }

    @Override
    public final Object invoke(Object indeterminate, Object continuation) {
        return ((EmitStateCoroutine) create((Indeterminate) indeterminate, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The second constructor argument is the fixed constant 25 for every emission; only the
        // Indeterminate value differs.
        StateUpdater stateupdater = new StateUpdater((Indeterminate) this.value, 25);
        this.viewModel.updateState((Function1) stateupdater);
        return Unit.INSTANCE;
    }
}
