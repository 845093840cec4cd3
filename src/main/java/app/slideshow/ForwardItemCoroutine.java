/*
 * Suspend lambda that takes an Indeterminate item and applies it to a SlideShowViewModel through a
 * SlideShowStateReducer. invoke builds a fresh copy bound to the caller's continuation, stores the
 * item on it, and runs its body at once. The body never suspends, so it finishes with Unit rather
 * than a suspension marker.
 */
package app.slideshow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.state.Indeterminate;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
public final class ForwardItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SlideShowViewModel viewModel;
    public Object item;

    public ForwardItemCoroutine(SlideShowViewModel viewModel, @Nullable Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
        ForwardItemCoroutine coroutine = new ForwardItemCoroutine(viewModel, completion);
        coroutine.item = value;
        return coroutine;
    }

    @Nullable
    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast means a value that is not an Indeterminate fails here with ClassCastException,
        // before any state change.
        return ((ForwardItemCoroutine) this.create((Indeterminate) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the continuation resumed with a failure, so no reducer is built for a failed
        // result.
        ResultKt.throwOnFailure(result);
        Indeterminate item = (Indeterminate) this.item;
        SlideShowStateReducer reducer = new SlideShowStateReducer(item);
        viewModel.updateState(reducer);
        return Unit.INSTANCE;
    }

}
