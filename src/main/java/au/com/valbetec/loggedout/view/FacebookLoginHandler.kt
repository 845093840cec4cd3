/*
 * Runs the Facebook login from the login fragment. It tracks the tap, gets credentials through the
 * fragment's result registry, and passes them with the host activity to the view model. Any other
 * exception is shown as an error alert, and the fragment collects that alert's flow.
 */
package au.com.valbetec.loggedout.view

import alerts.showAlert
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.tracking.ActionNames
import flows.collectFlow
import kotlin.coroutines.cancellation.CancellationException

class FacebookLoginHandler(
    private val fragment: LoginFragment
) {
    suspend operator fun invoke(): Unit {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LOGIN_WITH_FACEBOOK))
        fragment.trackEvent(event)
        try {
            val credentials = fragment.resultRegistry.logIn(fragment, fragment.facebookLoginView)
            // Null credentials end the call quietly, with no login attempt and no alert.
            if (credentials != null) {
                val viewModel = fragment.viewModel
                val activity = fragment.requireActivity()

                viewModel.logInWithFacebook(activity, credentials)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            val alert = Dialog.Alert.buildAlert { setError(exception) }.build()
            val dialog = showAlert(alert, fragment.childFragmentManager)

            fragment.collectFlow(dialog)
        }
    }
}
