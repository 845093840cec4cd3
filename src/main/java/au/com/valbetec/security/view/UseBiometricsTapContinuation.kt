/*
 * Handles a tap on the use-biometrics control, but only while the fragment's backHandler reports
 * enabled. It records a button-tap tracking event, then runs authentication, then passes the
 * result to launchCollect with an EventDelayTrigger.
 */
package au.com.valbetec.security.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.security.tracking.ActionNames

class UseBiometricsTapContinuation(val fragment: UseBiometricsFragment) {
    suspend operator fun invoke() {
        if (fragment.backHandler.isEnabled()) {
            fragment.trackEvent(
                TrackingElement.Event(
                    action = EventIdentifier.ButtonTapped(
                        ActionNames.USE_BIOMETRICS,
                    ),
                ),
            )
            val result = fragment.backHandler.authenticate(fragment)
            fragment.launchCollect(EventDelayTrigger(fragment), result)
        }
    }
}
