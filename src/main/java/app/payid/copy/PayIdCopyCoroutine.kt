/*
 * Copies the PayID shown in the PayID section to the clipboard after a tap, first giving a
 * keyboard-tap haptic and logging a button event with the EMAIL_COPIED action.
 */
package app.payid.copy

import android.content.ClipData
import android.view.HapticFeedbackConstants
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import au.com.valbetec.tracking.ActionNames
import resources.StringResources
import app.databinding2.PayIdBaseBinding

public fun PayIdInformationFragmentNew.payIdCopyCoroutine(binding : PayIdBaseBinding) {
  binding.payIdSection.iconView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
      HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
  trackEvent(TrackingElement.Event((EventIdentifier.ButtonTapped(ActionNames.EMAIL_COPIED))))
  // The clip text is read from messageText at tap time; payIdResponseBinder fills that view with
  // the PayID, and the label comes from a string resource.
  val clip: ClipData = ClipData.newPlainText(StringResources.getString(R.string.pay_id_clip_info),
        binding.payIdSection.messageText.getText())
  clipboardManager.setPrimaryClip((clip))
}
