package app.auth

import com.google.firebase.auth.MultiFactorResolver

/**
 * The second-factor side of the sign-in (written from its callers, app.settings' verifyOtpCodeJob and
 * canResendOtpJob): the resolver a refused sign-in left and the id of the code sent for it.
 * FirebaseAuthManager implements it.
 */
interface OtpAuthenticationManager {
    var verificationId: String?
    val resolver: MultiFactorResolver?

    /** Sends the resolver's phone a code: [onSent] gets its verification id, [onFailed] runs on failure. */
    fun sendVerificationCode(resolver: MultiFactorResolver, onSent: (String) -> Unit, onFailed: () -> Unit)
}
