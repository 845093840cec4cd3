/*
 * Handles an extend-consent tap: records it, then sends the EXTEND action only while the current
 * consent is near expiry.
 */
package app.consent2

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.ManageAccountAction
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.tracking.ActionNames

internal class ExtendConsentClick(private val fragment: ManageAccountFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // Tracking runs on every tap, before and regardless of the state check.
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.EXTEND_CONSENT)))
        // The cast throws if the state is not a OblaViaViewModel.State; a null response skips
        // the action.
        val bankName =
            (fragment.viewModel2.state as OblaViaViewModel.State).userActionResponse
        // bankName holds the whole response; the safe call makes a null response compare unequal
        // to NEAR_EXPIRY, so nothing is sent.
        if (bankName?.consentStatus == ConsentState.NEAR_EXPIRY) {
            fragment.viewModel2.onManageAccountAction(ManageAccountAction.EXTEND)
        }
    }
}
