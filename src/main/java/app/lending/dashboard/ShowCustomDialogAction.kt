/*
 * Consumes a one-shot consent-revoked flag, and when the flag is true collects the flow that shows
 * the KYC dialog.
 */
package app.lending.dashboard

import app.settings.FlowHelpers
import app.bank.linking.ValueBox
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment

class ShowCustomDialogAction(
    private val fragment: LendingDashboardFragment
) : suspend (ValueBox<Boolean>) -> Unit {

    override suspend fun invoke(state: ValueBox<Boolean>) {

        val consentRevoked = state.value
        // The box is cleared before acting, so the same flag cannot open the dialog twice. A null
        // or false value does nothing.
        state.value = null
        if (consentRevoked == true) {
            fragment.collectFlow(with(FlowHelpers) { Dialog.Custom.showKycFlow(fragment, fragment.childFragmentManager) })
        }
    }
}
