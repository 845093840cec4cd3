/*
 * Copies the account name shown in the bank transfer section to the clipboard after a tap, first
 * giving a keyboard-tap haptic and logging a button event with the account-name-copied action.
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

public fun PayIdInformationFragmentNew.accountNameCopyCoroutine(binding : PayIdBaseBinding) {
  // The flag asks the platform to skip the global haptic setting when deciding whether to vibrate.
  binding.bankTransferSection.firstIcon.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP,
      HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
  trackEvent(TrackingElement.Event((EventIdentifier.ButtonTapped(ActionNames.ACCOUNT_NAME_COPIED))))
  // The clip text is whatever firstText shows at tap time, which payIdResponseBinder fills with
  // the account name.
  val clip: ClipData = ClipData.newPlainText(StringResources.getString(R.string.pay_id_clip_info),
        binding.bankTransferSection.firstText.getText())
  clipboardManager.setPrimaryClip((clip))
}
