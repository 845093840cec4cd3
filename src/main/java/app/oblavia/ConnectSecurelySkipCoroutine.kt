/*
 * Handles the skip-for-now tap by recording a tracking event and then asking the fragment's view
 * model to complete the initial sync.
 */
package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.tracking.ActionNames

class ConnectSecurelySkipCoroutine(private val fragment: OblaViaConnectSecurelyFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        // Tracking runs first, so the tap is logged before the sync call suspends.
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INTRO_SKIP_FOR_NOW)))
        fragment.viewModel.completeInitialSync()
    }
}
