/*
 * Records a connect-bank tap as a tracking event, then builds a dialog flow and collects it with a
 * reconnect handler, always in that order.
 */
package app.consent

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.DialogFlowFactory
import au.com.valbetec.home.blocker.ConsentRevokedBlockerFragment
import au.com.valbetec.tracking.ActionNames

suspend fun ConsentRevokedBlockerFragment.handle() {
    val event = TrackingElement.Event(
        EventIdentifier.ButtonTapped(
            ActionNames.CONNECT_BANK
        )
    )
    trackEvent(event)
    // requireContext() throws if the fragment is not attached, so this call must run while it is.
    val flow = DialogFlowFactory.createDialogFlow(requireContext(), childFragmentManager, false)
    // The renew-consent dialog; its primary button reconnects the bank.
    collectFlowWithHandler(ConsentRevokedReconnectBank(this, null), flow)
}
