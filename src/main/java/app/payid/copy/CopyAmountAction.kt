/*
 * Tracks an amount-copied tap, then puts the fourth text view's text on the clipboard as plain
 * text under the PayID clip label; for example "$120.50" goes in as "120.50", while commas and
 * spaces stay.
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

class CopyAmountAction(val fragment: PayIdInformationFragment, val binding: ConfirmationBindingBase) {
    fun invoke() {
        // The event is tracked first, so it is logged even if the clipboard write fails.
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.AMOUNT_COPIED)))
        // The amount is copied without its '$' signs.
        fragment.clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                        StringResources.getString(R.string.pay_id_clip_info),
                        binding.fourthText.text.filter { it != '$' }))
    }
}
