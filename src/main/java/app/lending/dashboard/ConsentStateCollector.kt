/*
 * Takes the pending consent prompt out of its box and, depending on its ordinal, opens a dialog
 * flow that runs a user-actions fetch, either the plain one or the renew variant.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.user.ConsentState
import au.com.valbetec.home.DialogFlowFactory
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.bank.linking.ValueBox

internal suspend fun LendingDashboardFragment.collectConsentState(
    this_: ValueBox<ConsentState>?
) {
    val consentPrompt = this_?.value
    // The box is cleared before branching, so a later collection of the same box does not open the
    // dialog a second time.
    this_?.value = null
    // Branches by ConsentState ordinal
    when (consentPrompt?.ordinal) {
        // Ordinals 5 and 6 share one flow built with false, and ordinal 4 gets a flow built with
        // true. A null prompt or any other ordinal falls to the empty else branch and shows
        // nothing.
        5, 6 -> {
            val builder = DialogFlowFactory.createDialogFlow(
                requireContext(),
                childFragmentManager,
                false
            )
            showDialogFlow(FetchUserActionsCoroutine(this), builder)
        }

        4 -> {
            val builder = DialogFlowFactory.createDialogFlow(
                requireContext(),
                childFragmentManager,
                true
            )
            showDialogFlow(FetchUserActionsRenewCoroutine(this), builder)
        }

        else -> {

        }
    }
}
