/*
 * Coroutine body that receives a string and puts it into the messageText view of a
 * ButtonTextBinding2. The value reaches it through create rather than through invokeSuspend.
 */
package app.selrora;

import app.databinding2.ButtonTextBinding2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class SetCodeTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonTextBinding2 $layoutBinding;
    /**
     * Argument captured per invocation by create.
     */
    public java.lang.Object value;

    public SetCodeTextCoroutine(Continuation continuation, ButtonTextBinding2 buttonTextBinding2) {
        super(2, continuation);
        this.$layoutBinding = buttonTextBinding2;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        SetCodeTextCoroutine SetCodeTextCoroutine = new SetCodeTextCoroutine(continuation, this.$layoutBinding);
        // The incoming value is kept on the new instance, since invoke passes only Unit to
        // invokeSuspend.
        SetCodeTextCoroutine.value = obj;
        return SetCodeTextCoroutine;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object str, java.lang.Object continuation) {
        return ((SetCodeTextCoroutine) create(str, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reads the stored value, not obj. A value that is not a String makes the cast throw
        // ClassCastException.
        this.$layoutBinding.messageText.setText((java.lang.String) value);
        return Unit.INSTANCE;
    }
}
