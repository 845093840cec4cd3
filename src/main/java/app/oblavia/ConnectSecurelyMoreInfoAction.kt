/*
 * Handles the more-information tap on the connect-securely screen as a suspend function object
 * that takes Unit, so it can be handed to code that runs suspend actions.
 */
package app.oblavia

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaConnectSecurelyFragment
import au.com.valbetec.tracking.ActionNames
import app.bank.linking.LearnMoreDialog
import app.dialog2.showCustom

/**
 * Records the more-information tap first, then shows the learn-more custom dialog
 * from the child fragment manager.
 */
class ConnectSecurelyMoreInfoAction(private val fragment: OblaViaConnectSecurelyFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INTRO_MORE_INFORMATION)))
        // The learn-more dialog is built from LearnMoreDialog with no extra options, and null is
        // passed as showCustom's last argument; the fragment collects the result.
        fragment.collectFlow(
            showCustom(Dialog.Custom.buildCustom(LearnMoreDialog).build(), fragment.childFragmentManager, null)
        )
    }
}
