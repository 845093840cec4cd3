/*
 * Suspend block that reports a toggled view in a CustomDialogFragment. It emits a
 * Dialog.Custom.Action holding the view's id and the new boolean state on the fragment's event
 * flow. invoke unboxes the boolean, create stores it in Z$0 on a fresh instance, and invokeSuspend
 * then emits it.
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
public final class CustomDialogToggleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Z$0 holds the toggle state for this run. It is set only in create, before invokeSuspend
     * reads it.
     */
    public boolean Z$0;
    public final CustomDialogFragment $this_toggleAction;
    public final View $this_toggleAction$inlined;

    public CustomDialogToggleAction(CustomDialogFragment customDialogFragment, View view, Continuation continuation) {
        super(2, continuation);
        this.$this_toggleAction = customDialogFragment;
        this.$this_toggleAction$inlined = view;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CustomDialogToggleAction action = new CustomDialogToggleAction(this.$this_toggleAction, this.$this_toggleAction$inlined, continuation);
        // obj must be a non-null Boolean. A null or another type fails here on the cast or
        // unboxing.
        action.Z$0 = (Boolean) obj;
        return action;
    }

    @Override
    public final Object invoke(Object bool, Object continuation) {
        boolean booleanValue = (Boolean) bool;
        // The value is unboxed and reboxed with Boolean.valueOf, so a null argument fails here
        // before create runs.
        return ((CustomDialogToggleAction) this.create(Boolean.valueOf(booleanValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For example, a switch with id 42 turned on emits Action(42, true). tryEmit does not
        // suspend, and its returned value is ignored.
        this.$this_toggleAction.getEventFlow().tryEmit(new Dialog.Custom.Action(new Integer(this.$this_toggleAction$inlined.getId()), Boolean.valueOf(this.Z$0)));
        return Unit.INSTANCE;
    }
}
