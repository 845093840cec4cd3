package au.com.valbetec.arch.auth

import android.app.Activity
import app.auth.PhoneCodeFailureCallback
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.PhoneAuthProvider

/**
 * Sign-in, registration and session calls of the app (written from its implementation,
 * app.auth.FirebaseAuthManager, and its callers).
 */
interface AuthenticationManager {

    enum class ResetPasswordResult {
        Success,
        MalformedCode,
        InvalidUser,
        WeakPassword,
        /**
         * Fallback for any reset outcome not matched by the other cases.
         */
        Unknown
    }

    suspend fun resetPassword(resetCode: String, newPassword: String): ResetPasswordResult

    suspend fun isResetCodeValid(resetCode: String): Boolean

    suspend fun login(activity: Activity, credentials: Credentials): Any

    /** [login], answering the signed-in user; a refusal is thrown as the [AuthenticationErrors] it stands for. */
    suspend fun login2(activity: Activity, credentials: Credentials): UserInfo

    suspend fun refreshSession()

    suspend fun fetchIdToken(): String?

    suspend fun getCurrentUser(): UserInfo?

    suspend fun register(credentials: Credentials): Any

    suspend fun unlinkPhone(credentials: Credentials.Phone): Any

    fun startMultiFactorVerification(
        resolver: MultiFactorResolver,
        verificationSent: (verificationId: String?, resendToken: PhoneAuthProvider.ForceResendingToken?) -> Unit,
        verificationFailed: PhoneCodeFailureCallback
    )

    suspend fun sendPhoneVerificationCode(phoneNumber: String, activity: Activity): Any?

    suspend fun updateUserInfo(accountInfo: UserInfo)

    /** Whether a user is signed in (UserRepositoryImpl, AuthTokenRepository). */
    /** Sends [phoneNumber] its sign-in code; the credentials the code is then signed in with. */
    suspend fun signInWithPhoneNumber(activity: Activity, phoneNumber: String): Credentials.Phone =
        sendPhoneVerificationCode(phoneNumber, activity) as Credentials.Phone

    fun isLoggedIn(): Boolean
}
