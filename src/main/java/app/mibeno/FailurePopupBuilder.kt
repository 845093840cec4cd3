/*
 * Fills an AlertBuilder for the wrong-guess popup with the tracking screen, the error image, a
 * title and message chosen from the guess outcome, and a single close button. Because it is a
 * function object, it can be passed straight to Dialog.Alert.buildAlert, as GuessResultHandler
 * does.
 */
package app.mibeno

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.tracking.Screens
import resources.StringResources

class FailurePopupBuilder(
    private val alreadyGuessed: Boolean,
    private val canRetry: Boolean,
    private val remainingGuesses: Int,
) : (AlertBuilder) -> Unit {
    override fun invoke(
        builder: AlertBuilder,
    ) {
        builder.screen = Screens.MAKE_IT_REIN_FAILURE_POPUP
        builder.imageResId = R.drawable.image_mir_error
        builder.title =
            if (alreadyGuessed)
                StringResources.getString(R.string.mir_2021_popup_already_title)
            else
                StringResources.getString(R.string.mir_2021_popup_wrong_title)
        // The already-guessed case takes priority over the retry check. For example,
        // alreadyGuessed false, canRetry true and remainingGuesses 2 pick the plural form for 2
        // and also pass "2" as its format argument.
        builder.message =
            if (alreadyGuessed)
                StringResources.getString(R.string.mir_2021_popup_already_subtitle)
            else if (canRetry)
                StringResources.getQuantityText(
                    R.plurals.mir_2021_popup_wrong_subtitle,
                    remainingGuesses,
                    remainingGuesses.toString()
                )
            else
                StringResources.getFormattedString(
                    R.string.mir_2021_popup_wrong_subtitle_exhausted,
                    "3"
                )
        // A random wrong-guess CTA is picked here but not used; the close button is shown instead.
        Math.min(4, (Math.random() * 5.0).toInt())
        listOf(
            R.string.mir_2021_popup_wrong_cta,
            R.string.mir_2021_popup_wrong_cta_2,
            R.string.mir_2021_popup_wrong_cta_3,
            R.string.mir_2021_popup_wrong_cta_4,
            R.string.mir_2021_popup_wrong_cta_5
        )
        // This close button reports DISMISSED, which ShareLinkOpener.open handles by clearing the
        // input and returning.
        builder.addCta(
            StringResources.getString(R.string.button_close),
            Dialog.Alert.Cta.Style.TERTIARY,
            Dialog.Alert.InputType.DISMISSED
        )
    }
}
