/*
 * Shows or hides the loading overlay of a bank-link form in response to a boolean signal. Each
 * call builds a new instance holding the value in visible, and invokeSuspend applies it without
 * suspending.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.databinding2.BankLinkFormBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressVisibilityAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied from the argument in create; invoke unboxes and reboxes it, so a null argument throws
     * there.
     */
    public boolean visible;
    public final BankLinkFormBinding binding;

    public ProgressVisibilityAction(BankLinkFormBinding bankLinkFormBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = bankLinkFormBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProgressVisibilityAction progressVisibilityAction = new ProgressVisibilityAction(this.binding, continuation);
        progressVisibilityAction.visible = ((Boolean) obj).booleanValue();
        return progressVisibilityAction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        boolean visible = (Boolean) obj;
        return ((ProgressVisibilityAction) create(Boolean.valueOf(visible), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden container takes no layout space.
        this.binding.loaderContainer.setVisibility(this.visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
