/*
 * Copies the account number shown in the bank transfer section to the clipboard, after haptic
 * feedback and a tracked tap event.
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

internal class CopyAccountNumberAction(
    private val fragment: PayIdInformationFragmentNew,
    private val binding: PayIdBaseBinding
) {

    /**
     * Steps run in order: vibrate, log the event, then write the clipboard. The copied text is
     * whatever secondText shows at call time.
     */
    operator fun invoke() {
        val button = binding.bankTransferSection.secondIcon
        // FLAG_IGNORE_GLOBAL_SETTING requests the tap even when system haptic feedback is off.
        button.performHapticFeedback(
            HapticFeedbackConstants.KEYBOARD_TAP,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
        )
        fragment.trackEvent(
            TrackingElement.Event(
                EventIdentifier.ButtonTapped(
                    ActionNames.ACCOUNT_NUMBER_COPIED
                )
            )
        )
        // The clip label is a shared string resource that the other copy actions also use.
        fragment.clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                StringResources.getString(R.string.pay_id_clip_info),
                binding.bankTransferSection.secondText.text
            )
        )
    }
}
