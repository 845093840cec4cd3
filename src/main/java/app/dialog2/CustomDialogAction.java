/*
 * Suspend block that reports a view action in a CustomDialogFragment. It emits a
 * Dialog.Custom.Action carrying the view's id on the fragment's event flow. create captures the
 * same fragment and view into a new instance, and invoke runs that instance straight away with
 * Unit.
 */
package app.dialog2;

import android.view.View;

import au.com.valbetec.arch.view.Dialog;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings("deprecation")
public final class CustomDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CustomDialogFragment $this_getDismissAction;
    public final View $this_getDismissAction$inlined;

    /**
     * continuation is the completion handed to SuspendLambda with arity 2. The fragment and view
     * are kept unchanged for every run.
     */
    public CustomDialogAction(CustomDialogFragment customDialogFragment, View view, Continuation continuation) {
        super(2, continuation);
        this.$this_getDismissAction = customDialogFragment;
        this.$this_getDismissAction$inlined = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CustomDialogAction(this.$this_getDismissAction, this.$this_getDismissAction$inlined, continuation);
    }

    @Override
    public final Object invoke(Object unitState, Object continuation) {
        return ((CustomDialogAction) this.create((Unit) unitState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view id is boxed as an Integer. The second argument is null, where
        // CustomDialogToggleAction passes a Boolean. tryEmit returns without suspending, and its
        // result is not checked here.
        this.$this_getDismissAction.getEventFlow().tryEmit(new Dialog.Custom.Action(new Integer(this.$this_getDismissAction$inlined.getId()), null));
        return Unit.INSTANCE;
    }
}
