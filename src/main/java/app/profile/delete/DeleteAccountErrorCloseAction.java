/*
 * Reacts to the user's choice in the account deletion error alert: it receives which alert button
 * was pressed and logs a close event only for the tertiary button. Other button types pass through
 * without effect, and invoke casts its first argument to the alert's input type before storing it.
 */
package app.profile.delete;

import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.profile.deleteacc.DeleteUserAccountFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountErrorCloseAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the pressed button type given to create; it is typed Object and cast back to
     * Dialog.Alert.InputType when the body runs.
     */
    public Object inputType;
    public final DeleteUserAccountFragment fragment;

    public DeleteAccountErrorCloseAction(DeleteUserAccountFragment deleteUserAccountFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deleteUserAccountFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DeleteAccountErrorCloseAction deleteAccountErrorCloseAction = new DeleteAccountErrorCloseAction(this.fragment, continuation);
        // Storing the argument on the new copy is what lets invokeSuspend see it, since
        // invokeSuspend itself receives only Unit.
        deleteAccountErrorCloseAction.inputType = value;
        return deleteAccountErrorCloseAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteAccountErrorCloseAction) create((Dialog.Alert.InputType) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Any input type other than TERTIARY skips tracking, so the action then does nothing but
        // return Unit.
        if (((Dialog.Alert.InputType) this.inputType) == Dialog.Alert.InputType.TERTIARY) {
            TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_APP_ACCOUNT_DELETE_ERROR_CLOSE));
            this.fragment.trackEvent(event);
        }
        return Unit.INSTANCE;
    }
}
