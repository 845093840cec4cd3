/*
 * Two-argument suspend lambda that finishes at once with Unit, whatever value it receives.
 */
package app.flow2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public NoOpCoroutine(Continuation c) {
        super(2, c);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        NoOpCoroutine continuation = new NoOpCoroutine(completion);
        return continuation;
    }


    @Override
    public final Object invoke(Object value, Object $completion) {
        Continuation completion = (Continuation) $completion;
        // Each call builds a fresh instance bound to the given completion and runs it directly
        // with Unit, so no state is shared between calls.
        return new NoOpCoroutine(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows only when a failure result is passed in; the Unit passed by invoke never
            // throws.
            ResultKt.throwOnFailure($result);
            return Unit.INSTANCE;
    }
}
