/*
 * Suspend lambda that receives an error and a continuation and always yields Boolean.FALSE. invoke
 * casts its arguments, builds a new instance without going through create, and runs invokeSuspend
 * with Unit.
 */
package app.state2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateErrorHandler2 extends SuspendLambda implements Function2<Object, Object, Object> {

    public StateErrorHandler2(Continuation completion) {
        super(2, completion);
    }

    public final Continuation create(Object value, Continuation completion) {
        StateErrorHandler2 handler = new StateErrorHandler2(completion);
        return handler;
    }

    public final Object invoke(Object error, Object completion) {
        // A non-Exception argument throws a ClassCastException here.
        Exception exception = (Exception) error;
        Continuation continuation = (Continuation) completion;
        return new StateErrorHandler2(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The same FALSE result is returned for every error.
        return Boolean.FALSE;
    }
}
