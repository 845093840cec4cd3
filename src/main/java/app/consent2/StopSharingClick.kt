/*
 * Handles a stop-sharing tap: records it and, only for an active or near-expiry consent, shows the
 * bank connection consent dialog and withdraws consent when the user confirms. Other states,
 * including a null response, do nothing further, and the cast throws if the state is not an
 * OblaViaViewModel.State.
 */
package app.consent2

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.ManageAccountAction
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.tracking.ActionNames
import app.bank.linking.BankConnectionConsentDialog as BANK_LINKING_DIALOG_SET_STATE_CONSENT_ALT
import app.dialog2.showCustom

internal class StopSharingClick(private val fragment: ManageAccountFragment) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.STOP_SHARING_CONNECTION)))
        when ((fragment.viewModel2.state as OblaViaViewModel.State).userActionResponse?.consentStatus) {
            ConsentState.ACTIVE, ConsentState.NEAR_EXPIRY -> {
                // The dialog is shown with fragment::refreshUi as its second argument, and the
                // returned flow of actions is collected through the fragment.
                val flow = Dialog.Custom.builder(BANK_LINKING_DIALOG_SET_STATE_CONSENT_ALT).build()
                    .showCustom(
                        fragment.childFragmentManager,
                        fragment::refreshUi
                    )
                fragment.collectFlowWithHandler(
                    block = { it: Dialog.Custom.Action ->
                        // SECONDARY BUTTON = CONFIRM
                        if (it.viewId == R.id.button_secondary) {
                            // Only an action from button_secondary sends WITHDRAW; any other
                            // button's action is ignored.
                            fragment.viewModel2.onManageAccountAction(ManageAccountAction.WITHDRAW)
                        }
                    },
                    flow = flow
                )
            }

            else -> {}
        }
    }
}
