/*
 * Suspends on updateEmailVerificationStatus, sent with a null argument, until
 * PayToPromoGetStartedSuspend resumes the continuation.
 */
package app.settings

import kotlin.coroutines.suspendCoroutine
import app.bridge2.p_2

class UpdateEmailVerifiedStatus(private val bridge: p_2) {

    suspend fun updateEmailVerifiedStatus() = suspendCoroutine<Unit> { continuation ->
        bridge.a("updateEmailVerificationStatus", null, PayToPromoGetStartedSuspend(continuation))
    }
}
