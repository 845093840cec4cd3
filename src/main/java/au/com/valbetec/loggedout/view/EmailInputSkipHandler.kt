/*
 * Hides the keyboard from the signup text input, then has the email input view model open the
 * privacy policy.
 */
package au.com.valbetec.loggedout.view

import app.screencontrol.AbstractSignUpBinding
import app.core.ViewUtils.hideKeyboard

class EmailInputSkipHandler(
    private val binding: AbstractSignUpBinding,
    private val input: FormEmailInput
) {
    suspend operator fun invoke(): Unit {
        hideKeyboard(binding.textInput)
        input.viewModel.openPrivacyPolicy()
    }
}
