/*
 * Lending failures as exceptions that also act as a LabelSource. Each subclass passes up a title
 * and a message, which getTitle and getDescription return; getAction always gives null.
 */
package au.com.valbetec.home.lending

import app.flow2.BannerContent
import app.auth.errors.LabelSource

sealed class LendingErrors(
    private val displayTitle: CharSequence?,
    private val displayMessage: CharSequence?
) : Exception(), LabelSource {

    data class GenericRepaymentError(
        val errorTitle: CharSequence? = null,
        val errorMessage: CharSequence? = null
    ) : LendingErrors(errorTitle, errorMessage)

    final override fun getTitle(): CharSequence? = displayTitle
    final override fun getAction(): BannerContent? = null
    final override fun getDescription(): CharSequence? = displayMessage
}
