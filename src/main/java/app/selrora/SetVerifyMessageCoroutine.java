/*
 * Coroutine body that takes a verification code string and shows it, inside the
 * app_linking_verify_code_message text, in the messageText view of a PinCodeBaseBinding.
 */
package app.selrora;

import app.databinding2.PinCodeBaseBinding;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import resources.StringResources;

public final class SetVerifyMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinCodeBaseBinding $layoutBinding;
    public java.lang.Object value;

    public SetVerifyMessageCoroutine(Continuation continuation, PinCodeBaseBinding pinCodeBaseBinding) {
        super(2, continuation);
        this.$layoutBinding = pinCodeBaseBinding;
    }

    @Override
    public final Continuation create(java.lang.Object obj, Continuation continuation) {
        SetVerifyMessageCoroutine SetVerifyMessageCoroutine = new SetVerifyMessageCoroutine(continuation, this.$layoutBinding);
        // Each invocation makes a new instance holding its own code, so repeated calls do not
        // share the value.
        SetVerifyMessageCoroutine.value = obj;
        return SetVerifyMessageCoroutine;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object str, java.lang.Object continuation) {
        return ((SetVerifyMessageCoroutine) create(str, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The code comes from the field set in create, while obj only carries the resume result
        // checked above. For example, a value of "4821" is passed both as the format argument and
        // as the single entry of the array given to emphasize.
        java.lang.String verificationCode = (java.lang.String) this.value;
        // Format the message with the code and emphasise the code inside it.
        this.$layoutBinding.messageText.setText(StringResources.INSTANCE.emphasize(
                StringResources.INSTANCE.getFormattedString(au.com.valbetec.R.string.app_linking_verify_code_message, verificationCode),
                new java.lang.CharSequence[]{verificationCode}));
        return Unit.INSTANCE;
    }
}
