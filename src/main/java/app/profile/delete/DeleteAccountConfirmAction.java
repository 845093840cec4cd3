/*
 * Handles the confirm button of the account deletion screen: it logs the confirm tap and then
 * starts the deletion work on the screen's view model. That work, a DeleteAccountWork bound to the
 * same view model, is launched against the view model's deleteJob slot rather than through plain
 * launch, unlike the cancel path which returns home.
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

public final class DeleteAccountConfirmAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteUserAccountFragment fragment;

    public DeleteAccountConfirmAction(DeleteUserAccountFragment deleteUserAccountFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = deleteUserAccountFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteAccountConfirmAction(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteAccountConfirmAction) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        TrackingElement.Event event = new TrackingElement.Event(new EventIdentifier.ButtonTapped(ActionNames.ACTION_APP_ACCOUNT_DELETE_CONFIRM_BUTTON));
        DeleteUserAccountFragment deleteUserAccountFragment = this.fragment;
        // The tap is tracked before the deletion starts, so it is logged even if launching the
        // work fails.
        deleteUserAccountFragment.trackEvent(event);
        DeleteAccountViewModel deleteAccountViewModel = deleteUserAccountFragment.getViewModel();
        // The work is created with a null continuation and bound to the view model it will act on;
        // it is passed as the block that launchJob runs.
        DeleteAccountWork deleteAccountWork = new DeleteAccountWork(deleteAccountViewModel, null);
        deleteAccountViewModel.launchJob(deleteAccountViewModel.deleteJob, deleteAccountWork);
        return Unit.INSTANCE;
    }
}
