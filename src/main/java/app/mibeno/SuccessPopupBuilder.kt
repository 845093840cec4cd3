/*
 * Fills an AlertBuilder for the correct-guess popup with success screen tracking, the reindeer
 * type's enabled image, a title containing the winning name, an emphasized message and a single
 * close button.
 */
package app.mibeno

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.events.ReindeerType
import au.com.valbetec.tracking.Screens
import resources.StringResources

class SuccessPopupBuilder(
    private val type: ReindeerType?,
    private val name: String,
) : (AlertBuilder) -> Unit {
    override fun invoke(
        builder: AlertBuilder,
    ) {
        builder.screen = Screens.MAKE_IT_REIN_SUCCESS_POPUP
        // A null type, as when GuessResultHandler finds no deer with the winning name, uses
        // UNKNOWN's image.
        builder.imageResId = (type ?: ReindeerType.UNKNOWN).enabledImageResId
        builder.title = StringResources.getFormattedString(
            R.string.mir_2021_popup_correct_title,
            name
        )
        builder.message = StringResources.emphasize(
            StringResources.getString(R.string.mir_2021_popup_correct_subtitle),
            StringResources.getString(R.string.mir_2021_popup_correct_subtitle_highlight)
        )
        // This button reports DISMISSED, the same input as the failure popup's close button.
        builder.addCta(
            StringResources.getString(R.string.button_close),
            Dialog.Alert.Cta.Style.TERTIARY,
            Dialog.Alert.InputType.DISMISSED
        )
    }
}
