/*
 * Holds the verification failure type, whose title and message fall back to generic defaults.
 */
package au.com.valbetec.data.evreto

import app.evreto.VerificationResult

sealed class EvreToVerificationResult {
    /**
     * Error extends VerificationResult and exposes its private title and message only through the
     * two getters.
     */
    data class Error(
        private val title: String = "Verification error",
        private val message: String = "Error happened while verifying the code"
    ) : VerificationResult() {
        fun getErrorMessage() = message
        fun getErrorTitle() = title
    }
}
