/*
 * On a primary-button tap in an alert, this records a profile log-out tap event and asks the
 * mParticle identity layer to log out. It gives the account manager to a listener that runs on
 * success. Any other input type does nothing.
 */
package app.profile

import app.auth.session.AuthTokenRepository
import app.auth.session.LogoutSuccessListener
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.profile.UserProfileFragment
import au.com.valbetec.tracking.ActionNames
import com.mparticle.MParticle

class LogoutOnPrimaryTap(private val fragment: UserProfileFragment) {

    suspend operator fun invoke(inputType: Dialog.Alert.InputType) {
        if (inputType == Dialog.Alert.InputType.PRIMARY) {
            fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.PROFILE_LOG_OUT)))
            // This cast throws if the account manager is not an AuthTokenRepository.
            val tokenRepository = fragment.viewModel.userRepository.accountManager as AuthTokenRepository

            // If mParticle has no instance, the safe-call chain stops, so no logout starts and no
            // listener is added.
            MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener(LogoutSuccessListener(tokenRepository))
        }
    }
}
