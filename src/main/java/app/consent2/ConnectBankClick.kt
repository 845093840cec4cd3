/*
 * Handles a connect-bank tap: records the tap, then asks the view model for the CONNECT action
 * only when the current response's consent has expired or been revoked.
 */
package app.consent2

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.ManageAccountAction
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.tracking.ActionNames

internal class ConnectBankClick(private val fragment: ManageAccountFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // The event is tracked before the state check, so every tap is recorded even when no
        // action follows.
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CONNECT_BANK)))
        // The cast throws if the state is not a OblaViaViewModel.State; a null response does
        // nothing.
        when ((fragment.viewModel2.state as OblaViaViewModel.State).userActionResponse?.consentStatus) {
            ConsentState.EXPIRED, ConsentState.REVOKED -> {
                fragment.viewModel2.onManageAccountAction(ManageAccountAction.CONNECT)
            }

            else -> {}
        }
    }
}
