package au.com.valbetec.loggedout.view

import app.profile.delete.ViewStateReducer
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import app.bank.linking.ValueBox
import dialogs.showForResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.NavigationTarget

class MobileInputUserNotFoundHandler(
    private val input: FormMobileInput
) {

    /**
     * Only a UserDoesNotExist error in the login flow is handled. Any other error or flow leaves
     * the box unchanged.
     */
    suspend fun handle(result: ValueBox<AuthenticationErrors?>) {
        val e = result.value

        if (e is AuthenticationErrors.UserDoesNotExist) {
            if (input.args.flowType.isLogin()) {
                // Clearing the box marks the error as consumed, so it is not handled again from
                // the same box.
                result.value = null

                val alert = Dialog.Alert.build(ViewStateReducer.userNotFoundDialog).create()
                // The handler returns without waiting for a response, because the dialog is
                // collected in lifecycleScope.
                alert.showForResult(input.childFragmentManager)
                    .onEach {
                        when(it) {
                            // NEGATIVE opens registration and POSITIVE goes to the login form.
                            // Other inputs are ignored.
                            Dialog.Alert.InputType.NEGATIVE -> input.viewModel.showRegistrationForm()
                            Dialog.Alert.InputType.POSITIVE -> {
                                input.viewModel.navigator.navigateTo(NavigationTarget(R.id.fragment_form_login, null))
                            }
                            else -> {}
                        }

                    }
                    .launchIn(input.lifecycleScope)
            }
        }
    }

}
