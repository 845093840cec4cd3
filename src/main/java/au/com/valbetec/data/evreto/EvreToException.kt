/*
 * Exception whose optional title and message are shown through LabelSource, while the exception's
 * own message stays fixed. getAction returns null, so no banner action is offered.
 */
package au.com.valbetec.data.evreto

import app.flow2.BannerContent
import app.auth.errors.LabelSource

data class EvreToException(
    private val displayTitle: String?,
    private val displayMessage: String?
) : Exception("App linking exception"),
    LabelSource {
    override fun getTitle(): CharSequence? = displayTitle
    override fun getAction(): BannerContent? = null
    override fun getDescription(): CharSequence? = displayMessage
}
