/*
 * Tracks an email-copied tap, then copies the second text view's text to the clipboard as plain
 * text under the PayID clip label.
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

class CopyEmailAction(val fragment: PayIdInformationFragment, val binding: ConfirmationBindingBase) {
    fun invoke() {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.EMAIL_COPIED)))
        // Unlike the amount copy, no characters are filtered out, and the new clip replaces
        // whatever primary clip the clipboard held.
        fragment.clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                        StringResources.getString(R.string.pay_id_clip_info),
                        binding.secondText.text))
    }
}
