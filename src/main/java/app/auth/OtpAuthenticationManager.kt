package app.auth

import au.com.valbetec.arch.auth.VerifyOtpCodeResult
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.MultiFactorResolver

/**
 * The second-factor side of the sign-in (written from its callers, app.settings' verifyOtpCodeJob and
 * canResendOtpJob): the resolver a refused sign-in left, the id of the code sent for it, and the result
 * of finishing the sign-in with that code. FirebaseAuthManager implements it.
 */
interface OtpAuthenticationManager {
    var verificationId: String?
    val resolver: MultiFactorResolver?

    /** Sends the resolver's phone a code: [onSent] gets its verification id, [onFailed] runs on failure. */
    fun sendVerificationCode(resolver: MultiFactorResolver, onSent: (String) -> Unit, onFailed: () -> Unit)

    /** The finished second-factor sign-in task as its result (a success stores the session). */
    fun toVerifyOtpCodeResult(task: Task<AuthResult>): VerifyOtpCodeResult
}
