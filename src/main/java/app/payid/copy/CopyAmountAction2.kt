/*
 * Copies the amount shown in the amount section to the clipboard, after haptic feedback on its
 * icon and a tracked tap event.
 */
package app.payid.copy

import android.content.ClipData
import android.view.HapticFeedbackConstants
import app.databinding2.PayIdBaseBinding
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import resources.StringResources

internal class CopyAmountAction2(
    private val fragment: PayIdInformationFragmentNew,
    private val binding: PayIdBaseBinding
) {

    /**
     * Steps run in order: vibrate, log the event, then write the clipboard. The copied text is
     * read from amountText at call time.
     */
    operator fun invoke() {
        val button = binding.amountSection.icon
        // FLAG_IGNORE_GLOBAL_SETTING requests the tap even when system haptic feedback is off.
        button.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        fragment.trackEvent(
            TrackingElement.Event(
                EventIdentifier.ButtonTapped(
                    ActionNames.AMOUNT_COPIED
                )
            )
        )
        // Same clip label as the account number and BSB copies.
        fragment.clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                StringResources.getString(R.string.pay_id_clip_info),
                binding.amountSection.amountText.text
            )
        )
    }
}
