/*
 * Supplies a suspendable predicate over exceptions that returns true for any exception it is
 * given. invoke casts its first argument to Exception, builds a fresh instance through create and
 * runs invokeSuspend, which never suspends.
 */
package app.lending.dashboard;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ErrorRecoveryFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    public ErrorRecoveryFlag(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorRecoveryFlag(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes a first argument that is not an Exception fail with ClassCastException
        // before any work; the exception itself is not stored.
        return ((ErrorRecoveryFlag) create((Exception) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Answers true whatever the exception is.
        return Boolean.TRUE;
    }
}
