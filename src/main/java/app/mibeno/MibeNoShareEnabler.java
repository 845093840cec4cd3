/*
 * Suspend block that keeps the form's action button in step with a text value. Each String it
 * receives is stored through create, and invokeSuspend sets the button enabled to the negation of
 * kotlin.text.v_2.C applied to that text.
 */
package app.mibeno;

import app.databinding2.FormScreenBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class MibeNoShareEnabler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormScreenBinding binding;
    public Object text;

    public MibeNoShareEnabler(FormScreenBinding formScreenBinding, Continuation completion) {
        super(2, completion);
        this.binding = formScreenBinding;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        FormScreenBinding formScreenBinding = this.binding;
        Continuation continuation = completion;
        MibeNoShareEnabler mibeNoShareEnabler = new MibeNoShareEnabler(formScreenBinding, continuation);
        mibeNoShareEnabler.text = value;
        return mibeNoShareEnabler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        // The String cast happens in invoke, so a non-String value throws before the button is
        // touched.
        String text = (String) value;
        return ((MibeNoShareEnabler) create(text, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The result is recomputed from each new text alone; nothing from earlier values is kept.
        boolean enabled = !kotlin.text.v_2.C((String) this.text);
        this.binding.actionButton.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
