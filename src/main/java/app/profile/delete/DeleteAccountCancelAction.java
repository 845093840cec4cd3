/*
 * Handles the cancel button of the account deletion screen: it logs the cancel tap, then asks the
 * screen's view model to launch a BackToHomeAction that returns to home. It is a Unit-taking
 * coroutine body; each invoke builds a new copy for the same fragment and runs it immediately, so
 * repeated taps log and navigate repeatedly.
 */
package app.profile.delete;

import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel;
import au.com.valbetec.arch.EventIdentifier;
import au.com.valbetec.arch.TrackingElement;
import au.com.valbetec.home.profile.deleteacc.DeleteUserAccountFragment;
import au.com.valbetec.tracking.ActionNames;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAccountCancelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteUserAccountFragment fragment;

    public DeleteAccountCancelAction(DeleteUserAccountFragment deleteUserAccountFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deleteUserAccountFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteAccountCancelAction(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteAccountCancelAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_APP_ACCOUNT_DELETE_CANCEL_BUTTON));
        DeleteUserAccountFragment deleteUserAccountFragment = this.fragment;
        // Tracking comes first, so the cancel is recorded before navigation is even scheduled.
        deleteUserAccountFragment.trackEvent(event);
        DeleteAccountViewModel deleteAccountViewModel = deleteUserAccountFragment.getViewModel();
        // The back action is given the same view model it is launched on, because it reads that
        // view model's navigator when it runs; launch is used here rather than launchJob, so no
        // job slot is named.
        deleteAccountViewModel.launch(new BackToHomeAction(deleteAccountViewModel, null));
        return Unit.INSTANCE;
    }
}
