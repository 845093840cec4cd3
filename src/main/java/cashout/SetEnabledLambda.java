/*
 * Receives a Boolean and applies it as the enabled state of the binding's buttonNext, finishing
 * without suspending. Each call gets its own instance holding that value.
 */
package cashout;

import app.databinding2.CarouselBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetEnabledLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object enabled;
    public final CarouselBinding button;

    public SetEnabledLambda(Continuation continuation, CarouselBinding button) {
        super(2, continuation);
        this.button = button;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SetEnabledLambda lambda = new SetEnabledLambda(continuation, button);
        // The value is kept untyped until invokeSuspend; invoke performs no cast on it.
        lambda.enabled = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((SetEnabledLambda) create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before the button is touched.
        ResultKt.throwOnFailure(o);
        // Unboxing means a null value throws NullPointerException and a non-Boolean throws
        // ClassCastException, and in either case the button is left unchanged.
        boolean booleanValue = (Boolean) this.enabled;
        button.buttonNext.setEnabled(booleanValue);
        return Unit.INSTANCE;
    }
}
