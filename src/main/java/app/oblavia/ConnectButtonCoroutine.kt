/*
 * Handles the connect button tap. It records a button-tapped tracking event and then starts
 * institution linking on the view model.
 */
package app.oblavia

import bank.linking.linkInstitution
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.views.fragments.OblaViaCDRDisclaimerFragment
import au.com.valbetec.tracking.ActionNames

class ConnectButtonCoroutine(private val fragment: OblaViaCDRDisclaimerFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) = with(fragment) {
    EventIdentifier.ButtonTapped(ActionNames.CONNECT)
        .let { TrackingElement.Event(it) }
        .run {
            // The tracking event is always sent before linking starts, inside the same run block.
            trackEvent(this)
            viewModel2.linkInstitution(null.orEmpty(), null.orEmpty())
        }
    }
}
