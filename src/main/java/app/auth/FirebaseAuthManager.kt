/*
 * Adapts Firebase Auth to the app's AuthenticationManager and OtpAuthenticationManager by turning
 * Task callbacks into suspend results through suspendCoroutine. Every listener goes through
 * addCompleteListener, so an exception thrown inside a handler resumes the waiting caller with
 * that exception instead of leaving it suspended. Sign-in and registration tasks finish in
 * SignInSuccessHandler, which receives this manager along with the continuation and flags. Two
 * pieces of mutable state are shared across calls: the Activity stored by login and later attached
 * to multi-factor SMS options, and the MultiFactorResolver kept by login2 for the second-factor
 * step.
 */
package app.auth

import android.app.Activity
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.arch.auth.VerifyOtpCodeResult
import com.google.firebase.auth.FirebaseAuthException
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.data.model.PhoneNumber
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthActionCodeException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseAuthMultiFactorException
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.UserProfileChangeRequest
import app.common.error.GlobalEventBus
import app.common.error.SessionExpiredEvent
import events.Success
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.tasks.await
import app.logging.LogTrees
import app.auth.session.UserPreferences

class FirebaseAuthManager(
    internal val firebaseAuth: FirebaseAuth,
    internal val userPreferences: UserPreferences,
    private val globalEventBus: GlobalEventBus,
    val phoneVerificationRepository: PhoneCredentialStore,
) : AuthenticationManager, OtpAuthenticationManager {

    /**
     * Overwritten by every login call and read only by startMultiFactorVerification; before the
     * first login it is null and the SMS options are built without an activity.
     */
    private var activity: Activity? = null

    /**
     * A credential that was already verified wins; otherwise one is built from verificationId and
     * verificationCode, and if either is null the getter throws InvalidCredentials, e.g. id "abc"
     * with a null code fails before any task starts.
     */
    private val Credentials.Phone.phoneCredential: PhoneAuthCredential
        get() = this.verifiedCredentials as? PhoneAuthCredential
            ?: (verificationId?.let { id ->
                verificationCode?.let { code ->
                    PhoneAuthProvider.getCredential(id, code)
                }
            } ?: throw AuthenticationErrors.InvalidCredentials)

    /**
     * Catch order matters: CancellationException is caught before Exception so a cancelled caller
     * is not turned into an Unknown result; every other failure is logged, then mapped by its
     * Firebase exception type.
     */
    override suspend fun resetPassword(resetCode: String, newPassword: String): AuthenticationManager.ResetPasswordResult {
        return try {
            firebaseAuth.confirmPasswordReset(resetCode, newPassword).await()
            AuthenticationManager.ResetPasswordResult.Success
        } catch (e: CancellationException) {
            throw e // Always rethrow Cancellation Exception
        } catch (e: Exception) {
            LogTrees.errorWithCause(e, "Reset password failed")
            when (e) {
                is FirebaseAuthWeakPasswordException -> AuthenticationManager.ResetPasswordResult.WeakPassword
                is FirebaseAuthInvalidUserException -> AuthenticationManager.ResetPasswordResult.InvalidUser
                is FirebaseAuthActionCodeException -> AuthenticationManager.ResetPasswordResult.MalformedCode
                else -> AuthenticationManager.ResetPasswordResult.Unknown
            }
        }
    }

    /**
     * verifyPasswordResetCode completes with the account's e-mail, so a code counts as valid only
     * when that value is non-blank; any failure, including an expired code, gives false rather
     * than an exception.
     */
    override suspend fun isResetCodeValid(resetCode: String): Boolean {
        return try {
            firebaseAuth.verifyPasswordResetCode(resetCode).await().isNotBlank()
        } catch (e: CancellationException) {
            throw e // Always rethrow Cancellation Exception
        } catch (e: Exception) {
            LogTrees.errorWithCause(e, "Verification failed")
            false
        }
    }

    /**
     * Resumes with whatever the listener hands over: a list of sign-in methods for Facebook,
     * otherwise the value SignInSuccessHandler resumes with. Because the when runs synchronously
     * inside suspendCoroutine, a throw from phoneCredential or the unsupported branch leaves this
     * call directly.
     */
    override suspend fun login(activity: Activity, credentials: Credentials): Any = suspendCoroutine { continuation ->
        this.activity = activity

        when (credentials) {
            is Credentials.Email -> firebaseAuth
                .signInWithEmailAndPassword(credentials.email, credentials.password).observeAuthTask(credentials, continuation, loggedIn = true)
            is Credentials.EmailLink -> firebaseAuth
                .signInWithEmailLink(credentials.email, credentials.data)
                .observeAuthTask(credentials, continuation, loggedIn = true)
            is Credentials.Phone -> firebaseAuth.signInWithCredential(credentials.phoneCredential)
                .observeAuthTask(credentials, continuation, loggedIn = true)
            is Credentials.Facebook -> firebaseAuth.fetchSignInMethodsForEmail(credentials.email)
                .addCompleteListener(continuation) {
                    if (isSuccessful) {
                        // A missing result becomes an empty list, which signInWithFacebook reads
                        // as a new account.
                        continuation.resume(result?.signInMethods.orEmpty())
                    } else {
                        // A failed task without an exception still fails the caller, as
                        // InvalidCredentials.
                        continuation.resumeWithException(exception ?: AuthenticationErrors.InvalidCredentials)
                    }
                }
            is Credentials.CustomToken -> firebaseAuth.signInWithCustomToken(credentials.token)
                .observeAuthTask(credentials, continuation, loggedIn = true)
            else -> throw IllegalArgumentException("Authentication method $credentials is not supported!")
        }
    }

    /**
     * A second factor the account enrolled is thrown as SecondFactorRequired with the factor's number;
     * its resolver is kept for the code's sign-in.
     */
    override suspend fun login2(activity: Activity, credentials: Credentials): UserInfo =
        try {
            // Facebook needs the two-step path below; every other result is cast to UserInfo, so a
            // non-UserInfo result throws ClassCastException, which the general catch then maps.
            if (credentials is Credentials.Facebook) signInWithFacebook(activity, credentials)
            else login(activity, credentials) as UserInfo
        } catch (e: CancellationException) {
            // Cancellation leaves untouched; the cause chain below is walked only for real
            // failures, taking the first AuthenticationErrors or FirebaseException found, or e
            // itself.
            throw e
        } catch (e: Exception) {
            // The sign-in task's failure comes wrapped (its getResult throws it).
            when (val failure = generateSequence<Throwable>(e) { it.cause }.firstOrNull { it is AuthenticationErrors || it is FirebaseException } ?: e) {
                is AuthenticationErrors -> throw failure
                is FirebaseAuthMultiFactorException -> {
                    // E.g. a RuntimeExecutionException wrapping FirebaseAuthMultiFactorException
                    // lands here; the resolver is kept so sendVerificationCode and the resolver
                    // property can drive the SMS step.
                    multiFactorResolver = failure.resolver
                    // Carries the first phone hint's number, or an empty string when the account
                    // has no phone factor.
                    throw AuthenticationErrors.SecondFactorRequired(
                        failure.resolver.hints.filterIsInstance<PhoneMultiFactorInfo>().firstOrNull()?.phoneNumber.orEmpty()
                    )
                }
                else -> throw AuthErrorMapper.mapToAuthenticationError(failure as? Exception ?: e)
            }
        }

    /**
     * Facebook: login() answers the e-mail's sign-in methods, none for an address without an account
     * (an account creation); the Facebook token then signs in.
     */
    private suspend fun signInWithFacebook(activity: Activity, credentials: Credentials.Facebook): UserInfo {
        // An empty list here means fetchSignInMethodsForEmail knew no sign-in method for the
        // e-mail.
        val methods = login(activity, credentials) as List<*>
        // The second task signs in with the Facebook access token; its result goes through the
        // same handler as the other logins.
        val userInfo = suspendCoroutine<Any> { continuation ->
            firebaseAuth.signInWithCredential(FacebookAuthProvider.getCredential(credentials.facebookAccessToken))
                .observeAuthTask(credentials, continuation, loggedIn = true)
        } as UserInfo
        // isAccountCreation is derived only from the earlier methods lookup, not from the token
        // sign-in.
        return userInfo.copy(isAccountCreation = methods.isEmpty())
    }

    override suspend fun refreshSession() {
        // Posts SessionExpiredEvent only when a forced refresh returns a non-empty token; with no
        // user or a failed refresh nothing is posted.
        if (!fetchIdToken().isNullOrEmpty()) globalEventBus.postEvent(SessionExpiredEvent)
    }

    override suspend fun fetchIdToken(): String? {
        // getIdToken(true) always forces a network refresh; with no current user the elvis resumes
        // with null, and a failed refresh also resumes with null instead of throwing.
        return suspendCoroutine { continuation ->
            firebaseAuth.currentUser?.getIdToken(true)?.addCompleteListener(continuation) {
                if (isSuccessful) {
                    val tokenResult = result
                    if (tokenResult != null) {
                        // Passes forceRefresh true, so the stored phone number and e-mail are
                        // refreshed along with the token.
                        saveTokenResult(true, tokenResult)
                        continuation.resume(tokenResult.token)
                    } else {
                        continuation.resume(null)
                    }
                } else {
                    continuation.resume(null)
                }
            } ?: continuation.resume(null)
        }
    }

    override fun isLoggedIn(): Boolean = firebaseAuth.currentUser != null

    override suspend fun getCurrentUser(): UserInfo? {
        return firebaseAuth.currentUser?.asAccountData()
    }

    /**
     * Only Email (creates an account) and Phone (signs in with the credential) start a task, both
     * with showBankScreen true and loggedIn false; the other credential types throw GeneralFailure
     * naming the method to use.
     */
    override suspend fun register(credentials: Credentials): Any = mapTaskFailure { suspendCoroutine<Any> { continuation ->
        when (credentials) {
            is Credentials.Email -> firebaseAuth
                .createUserWithEmailAndPassword(credentials.email, credentials.password)
                .observeAuthTask(credentials, continuation, showBankScreen = true)
            is Credentials.Phone -> firebaseAuth.signInWithCredential(credentials.phoneCredential)
                .observeAuthTask(credentials, continuation, showBankScreen = true)
            is Credentials.Facebook -> throw AuthenticationErrors.GeneralFailure("Use login() for facebook login")
            is Credentials.EmailLink -> throw AuthenticationErrors.GeneralFailure("Use login() for email link login")
            is Credentials.CustomToken -> throw AuthenticationErrors.GeneralFailure("Use login() for custom token login")
            else -> throw AuthenticationErrors.GeneralFailure("Authentication method $credentials is not supported!")
        }
    } }

    /**
     * Replaces the account's phone number: an existing phone provider is unlinked first, then the
     * new credential is linked, and the link result resumes the caller.
     */
    override suspend fun unlinkPhone(credentials: Credentials.Phone): Any = mapTaskFailure { suspendCoroutine<Any> { continuation ->

        val currentUser = firebaseAuth.currentUser ?: throw AuthenticationErrors.InvalidUser
        if (credentials !is Credentials.Phone) throw AuthenticationErrors.GeneralFailure("We only support phone auth reset!")

        // Null ids or codes become empty strings here instead of failing early as phoneCredential
        // would.
        val credential = PhoneAuthProvider.getCredential(credentials.verificationId ?: "", credentials.verificationCode ?: "")

        val linkPhoneAction = {
            currentUser.linkWithCredential(credential)
                .observeAuthTask(credentials, continuation)
        }

        /**
         * Unlinking this phone number ONLY if it is truly linked to this account.
         */
        if (currentUser.providerData.any { it.providerId == PhoneAuthProvider.PROVIDER_ID }) {
            // The link runs once the unlink task completes, whether the unlink succeeded or not.
            currentUser.unlink(PhoneAuthProvider.PROVIDER_ID).addCompleteListener(continuation) {
                linkPhoneAction()
            }
        } else {
            // With no phone provider linked there is nothing to remove, so the link runs at once.
            linkPhoneAction()
        }
    } }

    /** Runs [task]; its task's failure comes wrapped (its getResult throws it): the app's error for it. */
    private inline fun <T> mapTaskFailure(task: () -> T): T = try { task() } catch (e: RuntimeExecutionException) {
        // Only RuntimeExecutionException is mapped, using its cause when that is an Exception;
        // other exceptions pass through unchanged. Being inline, the block may call suspend
        // functions.
        throw AuthErrorMapper.mapToAuthenticationError(e.cause as? Exception ?: e)
    }

    /**
     * Registers [onComplete] on this task; a failure inside it is passed on to [continuation].
     */
    internal fun <T> Task<T>.addCompleteListener(continuation: Continuation<*>?, onComplete: Task<T>.() -> Unit) {
        // With a null continuation, an exception thrown by onComplete is caught and dropped.
        addOnCompleteListener { task ->
            try {
                task.onComplete()
            } catch (e: Exception) {
                continuation?.resumeWithException(e)
            }
        }
    }

    /**
     * Defaults to no continuation and both flags false, as in the phone relink of unlinkPhone.
     */
    private fun Task<AuthResult>.observeAuthTask(
        credentials: Credentials,
        continuation: Continuation<Any>? = null,
        showBankScreen: Boolean = false,
        loggedIn: Boolean = false,
    ) {
        addCompleteListener(
            continuation,
            SignInSuccessHandler(continuation, credentials, this@FirebaseAuthManager, showBankScreen, loggedIn)
        )
    }

    private fun FirebaseUser.asAccountData(): UserInfo {
        // With no display name both name parts are null; otherwise PersonName splits the single
        // string.
        val fullName = displayName?.let { PersonName(it) }
        return UserInfo(
            uid,
            fullName?.firstName,
            fullName?.lastName,
            email,
            phoneNumber,
            isEmailVerified
        )
    }

    override fun startMultiFactorVerification(
        resolver: MultiFactorResolver,
        verificationSent: (verificationId: String?, resendToken: PhoneAuthProvider.ForceResendingToken?) -> Unit,
        verificationFailed: PhoneCodeFailureCallback
    ) {

        // first() throws NoSuchElementException when the resolver has no phone hint.
        val multiFactorHint = resolver.hints.filterIsInstance<PhoneMultiFactorInfo>().first()
        val session = resolver.session
        // The callback's first argument is ignored, and no resend token is passed on, so callers
        // always receive null for it.
        val phoneVerificationCallbacks = PhoneVerificationCallbacks(multiFactorHint, { _, verificationId -> verificationSent(verificationId, null) }, verificationFailed)

        val phoneAuthOptions = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
            .setMultiFactorHint(multiFactorHint)
            .setTimeout(30L, TimeUnit.SECONDS)
            .setMultiFactorSession(session)
            .requireSmsValidation(true)
            .setCallbacks(phoneVerificationCallbacks)

            .also {
                // Attached only when a login has stored an activity.
                activity?.let { activity ->
                    it.setActivity(activity)
                }
            }
            .build()

        PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions)
    }

    override suspend fun sendPhoneVerificationCode(
        phoneNumber: String,
        activity: Activity
    ) = phoneVerificationRepository.sendVerificationCode(phoneNumber, activity)

    override suspend fun updateUserInfo(accountInfo: UserInfo) {
        // Captured here because the suspendCoroutine block is not a suspend lambda and cannot read
        // coroutineContext itself.
        val context = coroutineContext
        return suspendCoroutine { continuation ->

            // Only the first finished update resumes the caller.
            var completedActions = 0
            val onActionPerformed: (Task<Void>) -> Unit = { task ->
                if (completedActions++ == 0 && context.isActive) {
                    if (task.isSuccessful) continuation.resume(Unit)
                    else continuation.resumeWithException(task.exception ?: AuthenticationErrors.InvalidUser)
                }
            }

            fun Task<Void>.observeActionPerformed() = addCompleteListener(continuation) { onActionPerformed(this) }

            // With no signed-in user there is nothing to update.
            val currentUser = firebaseAuth.currentUser ?: return@suspendCoroutine continuation.resume(Unit)
            // Any non-null e-mail, even an unchanged one, starts an update.
            accountInfo.email?.let { currentUser.updateEmail(it).observeActionPerformed() }

            // Runs when at least one name part is non-blank; if PersonName gives no full name the
            // display name is cleared.
            if (!(accountInfo.firstName.isNullOrBlank() && accountInfo.lastName.isNullOrBlank())) {
                UserProfileChangeRequest.Builder().also { profileUpdateRequest ->
                    PersonName(accountInfo.firstName.orEmpty(), accountInfo.lastName.orEmpty()).fullName?.run(profileUpdateRequest::setDisplayName)
                        ?: profileUpdateRequest.setDisplayName(null)
                }.build().run(currentUser::updateProfile).observeActionPerformed()
            }
            // With neither an email nor a name there is nothing to wait for.
            if (accountInfo.email == null && accountInfo.firstName.isNullOrBlank() && accountInfo.lastName.isNullOrBlank()) {
                // Covers the case where no update task was started, which would otherwise leave
                // the caller suspended forever.
                continuation.resume(Unit)
            }
        }
    }

    override var verificationId: String? = null
    /**
     * Set by login2 on a multi-factor failure and exposed through resolver.
     */
    internal var multiFactorResolver: MultiFactorResolver? = null
    override val resolver get() = multiFactorResolver

    /**
     * A null verification id counts as failure, so onSent only ever receives a real id.
     */
    override fun sendVerificationCode(resolver: MultiFactorResolver, onSent: (String) -> Unit, onFailed: () -> Unit) =
        startMultiFactorVerification(resolver, { id, _ -> if (id != null) onSent(id) else onFailed() }, { onFailed() })

    internal fun saveTokenResult(forceRefresh: Boolean, tokenResult: GetTokenResult) {
        /**
         * If a new token (force refresh) is requested, also update the stored phone number and email from [FirebaseUser].
         */

        with(tokenResult) {
            // The token is stored on every call; the expiry is stored only when the exp claim is a
            // Number, as a Long.
            userPreferences.setAccessToken(token)
            (claims["exp"] as? Number)?.let { userPreferences.setTokenExpiry(it.toLong()) }
            if (forceRefresh) {
                firebaseAuth.currentUser?.phoneNumber?.let { phoneNumber ->
                    userPreferences.setPhoneNumber(PhoneNumber(phoneNumber).localNumber)
                }
                firebaseAuth.currentUser?.email?.let(userPreferences::setEmail)
            }
            // Success is posted on every call, refreshed or not.
            globalEventBus.postEvent(Success)
        }
    }

    /**
     * Each field is written only when present and non-blank, so missing values leave earlier
     * preferences in place; the phone number is stored as given here, unlike the local number
     * stored by saveTokenResult.
     */
    internal fun saveUserInfo(currentUser: FirebaseUser) {
        with(currentUser) {
            userPreferences.setUserId(uid)
            if (!displayName.isNullOrBlank()) {
                val fullName = PersonName(displayName!!)
                userPreferences.setFirstName(fullName.firstName)
                userPreferences.setLastName(fullName.lastName)
            }
            email?.takeIf { it.isNotBlank() }?.run(userPreferences::setEmail)
            phoneNumber?.takeIf(String::isNotEmpty)?.let(userPreferences::setPhoneNumber)
        }
    }
}
