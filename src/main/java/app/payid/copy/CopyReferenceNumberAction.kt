/*
 * Tracks a reference-number-copied tap, then copies the third text view's text to the clipboard as
 * plain text, using the same clip label as the email and amount copies.
 */
package app.payid.copy

import android.content.ClipData
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.payid.PayIdInformationFragment
import au.com.valbetec.tracking.ActionNames
import app.databinding2.ConfirmationBindingBase
import resources.StringResources

class CopyReferenceNumberAction(val fragment: PayIdInformationFragment, val binding: ConfirmationBindingBase) {
    fun invoke() {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.REFERENCE_NUMBER_COPIED)))
        // The text is copied exactly as shown, with no characters stripped.
        fragment.clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                        StringResources.getString(R.string.pay_id_clip_info),
                        binding.thirdText.text))
    }
}
