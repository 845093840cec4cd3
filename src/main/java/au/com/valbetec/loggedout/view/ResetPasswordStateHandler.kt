/*
 * Renders reset-password view state onto the form: the button's loading state, the two password
 * fields' errors, and the outcome. Success and a malformed code both navigate to the password
 * result screen, passing Success or Expired. Weak password, invalid user and unknown results show
 * a generic dismissable alert, and its responses go to handleAlertResponse.
 */
package au.com.valbetec.loggedout.view

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.viewmodel.ResetPasswordViewModel
import dialogs.showForResult
import au.com.valbetec.arch.view.AlertFactory
import extensions.isLoading
import extensions.resource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.loggedout.ResetPasswordState

class ResetPasswordStateHandler(
    private val password: FormResetPassword
): (ResetPasswordState) -> Unit {

    override fun invoke(state: ResetPasswordState) {

        // When binding is null, the whole state is ignored, including any result.
        password.binding?.let { items ->

            items.primaryButton.isLoading(state.isLoading)
            // Only one field can get an error at a time. Empty gives the first field the
            // strong-password text, and NotMatching gives the second field the mismatch text.
            // Every other value gives both fields null.
            password.showPasswordError(items.textInputLayout, if (state.passwordError == ResetPasswordViewModel.State.PasswordError.Empty) R.string.create_strong_password else null)
            password.showPasswordError(items.textInputLayout2, if (state.passwordError == ResetPasswordViewModel.State.PasswordError.NotMatching) R.string.passwords_do_not_match else null)

            state.result?.let { result ->

                when (result) {

                    ResetPasswordViewModel.State.Result.Success -> {
                        val navController = password.findNavController()
                        val directions =
                            FormResetPasswordDirections.fragmentResetPasswordToFragmentPasswordResult(PasswordResultFragment.State.Success)
                        // popUpTo on the current destination, without inclusive, pops only the
                        // entries above it, so this form stays on the back stack. With no current
                        // entry, no pop is set.
                        navController.navigate(directions.actionId, directions.arguments, navOptions {
                            navController.currentBackStackEntry?.destination?.id?.let { id -> popUpTo(id) }
                        })
                    }

                    ResetPasswordViewModel.State.Result.WeakPassword,
                    ResetPasswordViewModel.State.Result.InvalidUser,
                    ResetPasswordViewModel.State.Result.Unknown -> {
                        val alert = AlertFactory.buildAlert {
                            title = R.string.error_generic_title.resource()
                            message = R.string.error_generic_message.resource()
                            addCta(R.string.dismiss_button_text.resource(), Dialog.Alert.Cta.Style.PRIMARY, Dialog.Alert.InputType.PRIMARY)
                        }.build()
                        val responses = alert.showForResult(password.childFragmentManager)
                        // Each alert gets its own coroutine in lifecycleScope. collectLatest
                        // cancels the handling of a response when a newer one arrives.
                        password.lifecycleScope.launch {
                            responses.collectLatest { response ->
                                password.handleAlertResponse(response)
                            }
                        }
                    }

                    ResetPasswordViewModel.State.Result.MalformedCode -> {
                        val navController = password.findNavController()
                        val directions =
                            FormResetPasswordDirections.fragmentResetPasswordToFragmentPasswordResult(PasswordResultFragment.State.Expired)
                        // Same navigation as Success, but it passes the Expired result state.
                        navController.navigate(directions.actionId, directions.arguments, navOptions {
                            navController.currentBackStackEntry?.destination?.id?.let { id -> popUpTo(id) }
                        })
                    }

                }
            }


        }

    }

}
