/*
 * Handles one button action from a custom dialog on the user profile screen. Close dismisses the
 * permission helper, and accept requests the notification permission if it is not yet granted. Any
 * other or missing view id also dismisses. create stores the action in a new instance, and invoke
 * casts it to Dialog.Custom.Action and runs the body at once.
 */
package app.profile;

import au.com.valbetec.R;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.profile.UserProfileFragment;

import androidx.core.content.ContextCompat;
import app.core.ViewUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class DialogActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserProfileFragment fragment;
    public Object action;

    public DialogActionCoroutine(UserProfileFragment userprofilefragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = userprofilefragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogActionCoroutine dialogactioncoroutine = new DialogActionCoroutine(this.fragment, continuation);
        dialogactioncoroutine.action = obj;
        return dialogactioncoroutine;
    }

    @Override
    public final Object invoke(Object action, Object continuation) {
        return ((DialogActionCoroutine) create((Dialog.Custom.Action) action, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer viewId = ((Dialog.Custom.Action) this.action).getViewId();
        // A null view id fails both comparisons and falls through to the final dismiss, the same
        // as an unknown id.
        if (viewId != null && viewId.intValue() == R.id.close_button) {
            ViewUtils.dismiss(this.fragment.getPermissionHelper());
        } else if (viewId != null && viewId.intValue() == R.id.accept_button) {
            UserProfileFragment userprofilefragment = this.fragment;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is already
            // held, so the launcher runs only when the grant is missing. This branch does not
            // dismiss the helper.
            if (ContextCompat.checkSelfPermission(userprofilefragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
                userprofilefragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        } else {
            ViewUtils.dismiss(this.fragment.getPermissionHelper());
        }
        return Unit.INSTANCE;
    }
}
