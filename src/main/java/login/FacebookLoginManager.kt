/*
 * Runs a Facebook log-in asking for email and public_profile, and suspends the caller until the
 * SDK's callback reports back. logIn starts the log-in, registers a LoginResultCallback on the
 * shared callbackManager, and waits. The screen's activity result must be fed to onActivityResult
 * so that callbackManager can dispatch it to that callback. The callback resumes with the access
 * token only when both permissions were granted. Otherwise it resumes with null after noting an
 * error text and code in UserPreferences.
 */
package login

import android.content.Intent
import app.auth.session.UserPreferences
import au.com.valbetec.loggedout.view.LoginFragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FacebookLoginManager {

    private val callbackManager = CallbackManager.Factory.create()

    suspend fun logIn(fragment: LoginFragment, userPreferences: UserPreferences): AccessToken? =
        suspendCoroutine { ca ->
            val loginManager = LoginManager.getInstance()
            loginManager.logInWithReadPermissions(fragment, listOf("email", "public_profile"))
            loginManager.registerCallback(callbackManager, LoginResultCallback(userPreferences, ca))
        }

    /** The log-in screen's activity result, handed to the SDK's callbacks. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        callbackManager.onActivityResult(requestCode, resultCode, data)

    class LoginResultCallback(private val userPreferences: UserPreferences,
                              private val continuation: Continuation<AccessToken?>): FacebookCallback<LoginResult> {

        // Cancelling sets only the error text, so any earlier error code stays in place.
        override fun onCancel() {
            userPreferences.firebaseAuthError = "Cancelled"
            continuation.resume(null)
        }

        override fun onError(error: FacebookException) {
            userPreferences.firebaseAuthError = error?.message
            userPreferences.firebaseAuthErrorCode = "0"
            continuation.resume(null)
        }

        // Denied public_profile is checked before email, so with both denied the code is 1. Only a
        // grant of both permissions in this result yields the token. Any other outcome resumes
        // with null without touching the error fields.
        override fun onSuccess(result: LoginResult) {
            result.recentlyDeniedPermissions?.firstOrNull { it == "public_profile" }?.let {
                userPreferences.firebaseAuthError = "public_profile (Account)"
                userPreferences.firebaseAuthErrorCode = "1"
                return continuation.resume(null)
            }

            result.recentlyDeniedPermissions?.firstOrNull { it == "email" }?.let {
                userPreferences.firebaseAuthError = "email (Account)"
                userPreferences.firebaseAuthErrorCode = "2"
                return continuation.resume(null)
            }

            result.recentlyGrantedPermissions?.firstOrNull { it == "public_profile" }?.let {
                result.recentlyGrantedPermissions?.firstOrNull { it == "email" }?.let {
                    return continuation.resume(result.accessToken)
                }
            }

            continuation.resume(null)
        }
    }

}
