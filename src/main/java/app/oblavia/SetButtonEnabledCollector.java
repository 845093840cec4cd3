/*
 * Mirrors each collected boolean onto the enabled state of the submit button. invoke unboxes the
 * value and reboxes it for create. create unboxes it again into the enabled field of a fresh
 * instance, and invokeSuspend applies it.
 */
package app.oblavia;

import app.databinding2.ConsentBaseBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetButtonEnabledCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentBaseBinding binding;
    /**
     * Written only by create, before invokeSuspend reads it.
     */
    public boolean enabled;

    public SetButtonEnabledCollector(ConsentBaseBinding consentBaseBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = consentBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetButtonEnabledCollector setButtonEnabledCollector = new SetButtonEnabledCollector(this.binding, continuation);
        setButtonEnabledCollector.enabled = ((Boolean) obj).booleanValue();
        return setButtonEnabledCollector;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        // Unboxing here makes a null or non-Boolean argument fail before any instance is created.
        boolean booleanValue = ((Boolean) bool).booleanValue();
        return ((SetButtonEnabledCollector) create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.binding.submitButton.setEnabled(this.enabled);
        return Unit.INSTANCE;
    }
}
