/*
 * Finishes a Firebase sign-in. It checks that the result has a user, then records the login type
 * and navigation state, logs the login for tracking, starts a forced ID token refresh, saves the
 * user and finally resumes the optional continuation with a UserInfo. The login type follows the
 * credential kind, except that a custom token keeps the type already stored. Errors from tracking
 * are logged and do not stop the sign-in.
 */
package app.auth

import analytics.linkUniqueId
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.data.NavigationState
import au.com.valbetec.security.LoginType
import au.com.valbetec.MyApplication
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlin.Function1
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.Result
import app.logging.LogTrees
import app.settings.NavigationStateHolder
import sdk.SdkRegistry

/**
 * Handles successful Firebase authentication completion.
 */
internal class SignInSuccessHandler(
    private val continuation: Continuation<Any>?,
    private val credentials: Credentials,
    private val owner: FirebaseAuthManager,
    private val inBank: Boolean,
    private val markLoggedIn: Boolean,
) : Function1<Task<*>, Unit> {
    
    override fun invoke(task: Task<*>) {
        // getResult throws on a failed task, so only a successful task with no result or no user
        // reaches the general failure here.
        val result = task.getResult() as AuthResult?

        if (result == null || result.user == null) {
            continuation?.resumeWith(Result.failure(AuthenticationErrors.GeneralFailure("Result or user does not exist")))
            return
        }

        val isCustomToken = credentials is Credentials.CustomToken

        // Clear old pending info
        if (!isCustomToken) {
            // A custom-token sign-in keeps the pending login data; every other credential kind
            // clears it.
            owner.userPreferences.clearPendingLogin()
        }

        owner.userPreferences.setLoginType(
            when (credentials) {
                is Credentials.Facebook -> LoginType.FACEBOOK_AUTHENTICATED_USER.type
                is Credentials.EmailLink -> LoginType.EMAIL_LINK_AUTHENTICATED_USER.type
                is Credentials.Email -> LoginType.EMAIL_AUTHENTICATED_USER.type
                is Credentials.Phone -> LoginType.PHONE_AUTHENTICATED_USER.type
                is Credentials.CustomToken -> owner.userPreferences.getLoginType()
            },
        )

        if (inBank) {
            owner.userPreferences.markBankScreen()

            // Only email, Facebook and phone credentials set BANK_SCREEN_SHOWN in navigation;
            // email-link and custom-token sign-ins get only the preference mark.
            when (credentials) {
                is Credentials.Email -> NavigationStateHolder.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)
                is Credentials.Facebook -> NavigationStateHolder.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)
                is Credentials.Phone -> NavigationStateHolder.setNavigationState(NavigationState.BANK_SCREEN_SHOWN)
                else -> null
            }
        }

        // When both flags are set, LOGGED_IN is set after BANK_SCREEN_SHOWN.
        if (markLoggedIn) {
            NavigationStateHolder.setNavigationState(NavigationState.LOGGED_IN)
        }

        try {
            // The application context (the role AppBridge.app plays in the merged class).
            val context = MyApplication.appContext
            AppsFlyerLib
                .getInstance()
                .logEvent(
                    context,
                    "af_login",
                    emptyMap(),
                )

            // Link the user's unique id to the tracking SDK, when one is set up
            // A user without an email is linked with an empty id.
            val uniqueId = result.user!!.email ?: ""
            val client = SdkRegistry.client
            if (client != null) {
                linkUniqueId(context, uniqueId, client)
            }
        } catch (e: Exception) {
            LogTrees.logError(e)
        }

        // Refresh user token
        val tokenTask = result.user!!.getIdToken(true)
        // This refresh resumes no continuation, and its result is saved with a false refresh flag;
        // saveUserInfo below runs without waiting for it.
        with(owner) { tokenTask.addCompleteListener(null, FirebaseTokenHandler(null, owner, false)) }

        owner.saveUserInfo(result.user!!)

        if (continuation != null) {
            val user = result.user!!
            // Name comes from the stored preferences
            val firstName = owner.userPreferences.getFirstName() ?: ""
            val lastName = owner.userPreferences.getLastName() ?: ""
            val email = user.email ?: ""
            val phone = user.phoneNumber ?: ""
            // Missing names, email or phone become empty strings. The phone flag is true only when
            // the user's phone number is neither null nor blank, so a user with phone "" gets
            // false.
            val userInfo = UserInfo(
                user.uid,
                firstName,
                lastName,
                email,
                phone,
                user.isEmailVerified,
                !user.phoneNumber.isNullOrBlank(),
                inBank,
            )
            continuation.resumeWith(Result.success(userInfo))
        }
    }
}
