/*
 * Holds the soft linking failure type, which carries a title, a message and an optional code.
 */
package au.com.valbetec.data.evreto

import app.evreto.SoftLinkingErrorHolder

sealed class SoftLinkingResult {
    /**
     * code has no getter, so it only shows in equals, hashCode and toString.
     */
    data class Error(
        private val code: String?,
        private val title: String,
        private val message: String
    ) : SoftLinkingErrorHolder() {
        fun getErrorMessage() = message
        fun getErrorTitle() = title
    }
}
