/*
 * Serves as one completion listener for three jobs, chosen by taskType. Type 0 handles an ID token
 * fetch and resumes with a verify-OTP outcome. Type 1 handles a sign-in result and chains a type-0
 * listener on the user's token fetch. Any other value removes a completion source from a
 * pending-task tracker. The owner and callback are cast by type, so each type must be built with
 * matching objects, and a successful type 1 resumes its caller only through the chained type-0
 * listener.
 */
package app.auth

import analytics.linkUniqueId
import au.com.valbetec.arch.auth.VerifyOtpCodeResult
import au.com.valbetec.data.NavigationState
import au.com.valbetec.security.LoginType
import au.com.valbetec.MyApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import app.logging.LogTrees
import app.settings.NavigationStateHolder
import sdk.SdkRegistry
import tasks.PendingTaskTracker

/**
 * Handles task completion for Firebase operations.
 */
internal class TaskCompleteListener<T>(
    private val taskType: Int,
    private val owner: Any,
    private val callback: Any?,
) : OnCompleteListener<T> {
    
    override fun onComplete(task: Task<T>) {
        when (taskType) {
            // The token is saved only on success, but the continuation is resumed either way, with
            // Success or Failed.
            0 -> {
                // ID token fetch after sign-in
                if (task.isSuccessful) {
                    (owner as FirebaseAuthManager).saveTokenResult(true, task.getResult() as GetTokenResult)
                }

                @Suppress("UNCHECKED_CAST")
                val c = callback as Continuation<Any?>

                c.resumeWith(
                    Result.success(
                        if (task.isSuccessful) {
                            VerifyOtpCodeResult.Success
                        } else {
                            VerifyOtpCodeResult.Failed
                        },
                    ),
                )
            }
            1 -> {
                val c = callback

                if (task.isSuccessful) {
                    // requireNotNull throws IllegalArgumentException with this message if the
                    // result carries no user.
                    val user = requireNotNull((task.getResult() as AuthResult).user) {
                        "Successful resolving must have a user available"
                    }

                    owner as FirebaseAuthManager
                    // The login type is recorded as email here, whatever credential produced the
                    // result.
                    owner.userPreferences.clearPendingLogin()
                    owner.userPreferences.setLoginType(LoginType.EMAIL_AUTHENTICATED_USER.type)
                    NavigationStateHolder.setNavigationState(NavigationState.LOGGED_IN)

                    try {
                        val app = MyApplication.instance
                        AppsFlyerLib
                            .getInstance()
                            .logEvent(
                                app,
                                "af_login",
                                emptyMap(),
                            )

                        // Link the user's unique id to the tracking SDK, when one is set up
                        val context = app
                        val uniqueId = user.email ?: ""
                        val client = SdkRegistry.client
                        if (client != null) {
                            linkUniqueId(context, uniqueId, client)
                        }
                    } catch (e: Exception) {
                        LogTrees.logError(e)
                    }

                    owner.saveUserInfo(user)

                    // The same continuation is handed to a type-0 listener, which both saves the
                    // token and resumes the caller, so the caller waits until the token fetch
                    // ends.
                    @Suppress("UNCHECKED_CAST")
                    user.getIdToken(false).addOnCompleteListener(
                        TaskCompleteListener(0, owner, c as Continuation<Any?>),
                    )
                } else {
                    // Firebase error codes map to specific outcomes: for example,
                    // ERROR_SESSION_EXPIRED gives ExpiredCode, while any other code or a
                    // non-Firebase exception gives Failed. Even a failure resumes with success
                    // carrying the reason.
                    val firebaseEx = task.getException() as? FirebaseAuthException
                    val reason = if (firebaseEx != null) {
                        when (firebaseEx.errorCode) {
                            "ERROR_SESSION_EXPIRED" -> VerifyOtpCodeResult.ExpiredCode
                            "ERROR_INVALID_VERIFICATION_CODE" -> VerifyOtpCodeResult.InvalidCode
                            "ERROR_TOO_MANY_REQUESTS" -> VerifyOtpCodeResult.TooManyRequests
                            else -> VerifyOtpCodeResult.Failed
                        }
                    } else {
                        VerifyOtpCodeResult.Failed
                    }

                    @Suppress("UNCHECKED_CAST")
                    (c as Continuation<Any?>).resumeWith(Result.success(reason))
                }
            }
            else -> {
                val tracker = owner as PendingTaskTracker
                val taskCompletionSource = callback as TaskCompletionSource<*>

                // The tracker's lock guards pendingSources, so the removal happens inside it.
                synchronized(tracker.lock) {
                    tracker.pendingSources.remove(taskCompletionSource)
                }
            }
        }
    }
}
