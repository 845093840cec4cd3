/*
 * Signs the user out from a StateViewModel coroutine. It works through the view model's cache,
 * Intercom and user-preference logouts and calls into Firebase Auth, Installations and Messaging.
 * It then resets the session token, identity token, profile and login preferences. The body never
 * suspends, so every step runs synchronously inside invokeSuspend.
 */
package app.auth;

import android.content.SharedPreferences;

import app.bank.linking.TrackingApplication;

import app.logging.LogTrees;

import cleanup.SessionCleanup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.j_2;

import components.AppComponents;

import concurrent.NamedThreadFactory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import installations.Installations;
import installations.InstallationsApi;

import app.settings.IntercomManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.Date;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import preferences.LoginPreferences;

import kotlin.ResultKt;
import session.IdentityToken;
import session.ProfileManager;
import session.SessionProfile;
import session.SessionToken;
import session.TokenManager;

import tasks.InstallationsCallable;

public final class SignOutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StateViewModel this$0;

    public SignOutCoroutine(StateViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignOutCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SignOutCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StateViewModel viewModel = this.this$0;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any sign-out step runs.
        ResultKt.throwOnFailure(obj);
        // Service sign-out and local data clearing run in separate try blocks. An exception in a
        // sign-out step is logged and later sign-out steps are skipped, but tokens, profile and
        // session data are still cleared. The coroutine still returns Unit.
        try {
            // Clear cached user data, then sign out of every connected service.
            viewModel.cache.reset();
            ((IntercomManager) viewModel.intercom).logout();
            viewModel.userPreferences.logout();
            FirebaseAuth.getInstance().g();
            Object lock = Installations.lock;
            // If the registry lookup yields null, the field access below throws and the catch only
            // logs it.
            Installations installations = (Installations) AppComponents.getInstance().get(InstallationsApi.class);
            InstallationsCallable callable = new InstallationsCallable(installations, 5);
            // Tasks.call only schedules the callable on the installations background executor, and
            // this coroutine moves on without waiting for it.
            Tasks.call(installations.backgroundExecutor, callable);
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            // There are two paths. When g() returns null, an already-finished task is made.
            // Otherwise the messaging instance and a TaskCompletionSource go to a new
            // single-thread executor with a named thread.
            if (firebaseMessaging.g() == null) {
                Tasks.forResult(null);
            } else {
                TaskCompletionSource source = new TaskCompletionSource<>();
                // A fresh executor is created on each pass through this branch.
                Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"))
                        .execute(new j_2(firebaseMessaging, source, 1));
                source.getTask();
            }
        } catch (Exception e) {
            LogTrees.logError(e);
        }
        try {
            LoginPreferences loginPreferences = LoginPreferences.companion.getInstance();
            Date defaultDate = SessionToken.defaultDate;
            // The token and profile are cleared before the preference write and SessionCleanup, so
            // they are already null if either of those later steps throws.
            TokenManager.companion.getInstance().setCurrentToken(null, true);
            IdentityToken.setCurrentToken(null);
            String profileKey = SessionProfile.profileKey;
            ProfileManager.companion.getInstance().setCurrentProfile(null, true);
            SharedPreferences.Editor editor = loginPreferences.preferences.edit();
            // apply() changes the in-memory preferences at once and writes them to disk in the
            // background.
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
            // Uses the context held by TrackingApplication.instance. If that is not set, the call
            // throws and the catch logs it.
            SessionCleanup.clear(TrackingApplication.instance.getContext());
        } catch (Exception e) {
            LogTrees.logError(e);
        }
        return Unit.INSTANCE;
    }
}
