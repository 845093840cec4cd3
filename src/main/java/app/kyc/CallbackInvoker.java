/*
 * Wraps a no-argument Kotlin callback as a two-argument suspend lambda that runs the callback once
 * and finishes without suspending. Each invoke builds a fresh copy through create and then runs
 * that copy's body.
 */
package app.kyc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; the copy keeps only the callback and the new completion.
        return new CallbackInvoker(this.callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // invokeSuspend runs on the new instance with Unit as the resumed result, so the instance
        // invoke is called on does not run its own body.
        return ((CallbackInvoker) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the result is rethrown here, before the callback is called.
        ResultKt.throwOnFailure(result);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
