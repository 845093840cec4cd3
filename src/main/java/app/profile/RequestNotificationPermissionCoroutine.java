/*
 * Requests the notification permission when a SecondaryVariant value arrives, if the device needs
 * it and it is not granted. create ignores its argument and keeps only the fragment, so the value
 * serves only as a trigger. invoke casts the value to SecondaryVariant and runs the body at once,
 * returning Unit.
 */
package app.profile;

import android.os.Build;

import app.common.error.SecondaryVariant;
import androidx.core.content.ContextCompat;

import au.com.valbetec.home.profile.UserProfileFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class RequestNotificationPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserProfileFragment fragment;

    public RequestNotificationPermissionCoroutine(UserProfileFragment userprofilefragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = userprofilefragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestNotificationPermissionCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object secondaryvariant, Object p2) {
        return ((RequestNotificationPermissionCoroutine) create((SecondaryVariant) secondaryvariant, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request entirely. A check result other than 0 (PERMISSION_GRANTED) means the permission
        // is missing, and the fragment's launcher is started.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            this.fragment.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return Unit.INSTANCE;
    }
}
