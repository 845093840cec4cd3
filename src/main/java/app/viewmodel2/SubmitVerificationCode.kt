package app.viewmodel2

import au.com.valbetec.commonviews.forms.view.DataRecoveryVerificationFragment
import app.binding2.AbstractFormBinding as DataRecoveryVerificationBinding
import au.com.valbetec.commonviews.forms.view.isEmailValidation
import au.com.valbetec.commonviews.forms.view.isPhoneValidation

/**
 * Submits the entered code for the fragment's e-mail or phone milestone and advances the
 * recovery flow once the code has been accepted.
 */
fun submitVerificationCode(
  fragment: DataRecoveryVerificationFragment,
  binding: DataRecoveryVerificationBinding
): suspend (Any?) -> Unit = {
  val verified = if (fragment.args.milestone.isEmailValidation) {
    fragment.viewModel.verifyEmailCode(binding.textInput.text.toString()).await()
  } else if (fragment.args.milestone.isPhoneValidation) {
    fragment.viewModel.verifyPhoneCode(binding.textInput.text.toString()).await()
  } else {
    // Milestones that are neither e-mail nor phone validation count as not verified.
    false
  }
  if (verified) {
    // A rejected code leaves the user on the same screen.
    fragment.viewModel.advance(fragment.args.milestone)
  }
}
