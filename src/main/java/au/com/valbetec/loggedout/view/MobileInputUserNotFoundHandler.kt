package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.view.SecondaryCtaFilter
import app.dialog2.showAlert
import app.navigation.DeepLinkInstruction
import resources.StringResources.text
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

    /**
     * Only a UserDoesNotExist error in the login flow is handled. Any other error or flow leaves
     * the box unchanged.
     */
    suspend fun handle(result: ValueBox<*>?) {
        if (result == null) return
        val e = result.value

        if (e is AuthenticationErrors.UserDoesNotExist) {
            if (input.args.flowType.isLogin) {
                // Clearing the box marks the error as consumed, so it is not handled again from
                // the same box.
                result.value = null

                // The R8-merged ViewStateReducer.userNotFoundDialog, written here.
                val alert = Dialog.Alert.builder {
                    it.apply {
                        title = text(R.string.error_mobile_login_user_does_not_exist_title)
                        message = text(R.string.error_mobile_login_user_does_not_exist_message)
                        // The dialog ends with three actions: primary, one secondary added below, and
                        // tertiary close.
                        setPrimaryCta(text(R.string.error_cta_create_an_account))
                        val secondaryText = text(R.string.error_cta_email_or_facebook_login)
                        // Drop any existing secondary call to action before adding the new one
                        ctas.removeAll(SecondaryCtaFilter)
                        addCta(secondaryText, Dialog.Alert.Cta.Style.SECONDARY, Dialog.Alert.InputType.SECONDARY)
                        setTertiaryCta(text(R.string.error_cta_close))
                    }
                }.build()
                // The handler returns without waiting for a response, because the dialog is
                // collected in lifecycleScope.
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
