/*
 * Carries an optional title and message as an Exception that is also a LabelSource, and turns them
 * into a closable, cancellable dialog on request.
 */
package au.com.valbetec.arch.errors

import app.auth.errors.LabelSource
import app.flow2.BannerContent
import au.com.valbetec.R
import au.com.valbetec.arch.view.GenericDialogContent
import resources.StringResources

data class CustomDisplayableError(
    val displayTitle: CharSequence? = null,
    val displayMessage: CharSequence? = null
) : Exception(displayTitle?.toString()), LabelSource {

    override fun getTitle(): CharSequence? = displayTitle

    override fun getAction(): BannerContent = GenericDialogContent(
            title = displayTitle,
            message = displayMessage,
            primaryCtaTitle = StringResources.getText(R.string.error_cta_close),
            cancellable = true,
        )

    override fun getDescription(): CharSequence? = displayMessage
}
