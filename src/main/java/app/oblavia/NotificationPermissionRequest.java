/*
 * Asks for the notification permission from the waiting-room screen when triggered with Unit. Each
 * call creates a fresh instance. invokeSuspend launches the given ActivityResultLauncher with
 * POST_NOTIFICATIONS, but only on API level 33 or higher and only when the fragment's
 * notificationPermission value is non-zero. It never suspends and returns Unit.
 */
package app.oblavia;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import android.os.Build;

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Launcher that takes a permission name; this class only calls launch on it.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> permissionRequester;
    public final OblaViaWaitingRoomFragment fragment;

    public NotificationPermissionRequest(OblaViaWaitingRoomFragment oblaViaWaitingRoomFragment, androidx.activity.result.ActivityResultLauncher<String> permissionRequester, Continuation continuation) {
        super(2, continuation);
        this.fragment = oblaViaWaitingRoomFragment;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationPermissionRequest(this.fragment, this.permissionRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NotificationPermissionRequest) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33); below that,
        // notifications need no request, so nothing is launched.
        if (Build.VERSION.SDK_INT >= 33) {
            // Only a non-zero notificationPermission leads to a request. With 0, nothing is
            // asked.
            if (this.fragment.notificationPermission != 0) {
                this.permissionRequester.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        return Unit.INSTANCE;
    }
}
