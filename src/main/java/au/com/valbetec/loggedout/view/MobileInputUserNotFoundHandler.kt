/*
 * Shows the user-not-found alert when a mobile-entry result holds a user-does-not-exist error
 * during a login flow, and turns the alert's answers into navigation. The box's value is cleared
 * before the alert is shown, which consumes the error. The alert's responses are collected in the
 * form's lifecycleScope, so collection ends with that scope.
 */
package au.com.valbetec.loggedout.view

import app.profile.delete.ViewStateReducer
import app.dialog2.showAlert
import app.navigation.DeepLinkInstruction
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import app.bank.linking.ValueBox
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MobileInputUserNotFoundHandler(
    private val input: FormMobileInput
) {

    suspend fun handle(result: ValueBox<*>?) {
        // A null box, any other error, or a non-login flow leaves the box untouched and shows
        // nothing.
        if (result == null) return
        val e = result.value

        if (e is AuthenticationErrors.UserDoesNotExist) {
            if (input.args.flowType.isLogin) {
                result.value = null

                val alert = Dialog.Alert.builder(ViewStateReducer.userNotFoundDialog).build()
                showAlert(alert, input.childFragmentManager)
                    .onEach {
                        when(it) {
                            // The primary (create an account) opens registration and the secondary
                            // (e-mail or Facebook log-in) goes to the login form. Other inputs are ignored.
                            Dialog.Alert.InputType.PRIMARY -> input.viewModel.showRegistrationForm()
                            Dialog.Alert.InputType.SECONDARY -> {
                                input.viewModel.navigator.dispatch(DeepLinkInstruction(R.id.fragment_form_login, null))
                            }
                            else -> {}
                        }

                    }
                    .launchIn(input.lifecycleScope)
            }
        }
    }

}
