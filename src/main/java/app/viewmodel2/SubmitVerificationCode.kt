package app.viewmodel2

import au.com.valbetec.commonviews.forms.view.DataRecoveryVerificationFragment
import binding.DataRecoveryVerificationBinding

/**
 * Submits the entered code for the fragment's e-mail or phone milestone and advances the
 * recovery flow once the code has been accepted.
 */
fun submitVerificationCode(
  fragment: DataRecoveryVerificationFragment,
  binding: DataRecoveryVerificationBinding
): suspend (Any?) -> Unit = {
  val verified = if (fragment.args.milestone.isEmailValidation) {
    fragment.viewModel.verifyEmailCode(binding.codeInput.text.toString()).await()
  } else if (fragment.args.milestone.isPhoneValidation) {
    fragment.viewModel.verifyPhoneCode(binding.codeInput.text.toString()).await()
  } else {
    // Milestones that are neither e-mail nor phone validation count as not verified.
    false
  }
  if (verified) {
    // A rejected code leaves the user on the same screen.
    fragment.viewModel.advance(fragment.args.milestone)
  }
}
