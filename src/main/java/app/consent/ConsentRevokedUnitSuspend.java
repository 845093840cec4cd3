/*
 * Suspend block with no captured state and no effect: when run it only rethrows a failed
 * resumption value and otherwise returns Unit.
 */
package app.consent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ConsentRevokedUnitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConsentRevokedUnitSuspend(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConsentRevokedUnitSuspend(completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // Skips create and builds the instance directly. The first argument is ignored without a
        // cast, so any value, including null, is accepted.
        return new ConsentRevokedUnitSuspend((Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
