/*
 * Adapts one upstream flow for a downstream collector, with caseIndex, fixed at construction,
 * choosing for each emitted value which cast and projection to apply. Depending on the case, a
 * value is forwarded whole, reduced to one of its fields, dropped when that field is null, or
 * dropped when a Boolean is false. Cases 4 and 28 also change the incoming state by clearing a
 * one-shot event. A value whose type does not match the case fails with ClassCastException.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import app.kyc.licence.DriversLicenceStateViewModel
import au.com.valbetec.home.lending.eligibility.overview.EligibilitySplashViewModel
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.home.lending.payid.PayIdViewModel
import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel
import au.com.valbetec.home.profile.promotion.enter.EnterPromoViewModel
import au.com.valbetec.loggedout.NavigationHost
import app.common.error.SecondaryVariant
import app.lending.dashboard.LendingDashboardState
import kotlinx.coroutines.flow.FlowCollector

// Shared collector: caseIndex selects which projection or filter of the upstream value is forwarded downstream.
class SwitchingCollector(@JvmField val downstream: FlowCollector<Any?>, @JvmField val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Each call forwards at most one value; a filtering case just returns without emitting, so
     * downstream sees nothing for that upstream value.
     */
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> downstream.emit((value as KYCSummaryState).termsAccepted)
            1 -> downstream.emit((value as KYCSummaryState).userSummary)
            // Null lists are skipped, so downstream only sees loaded document types; cases 3, 25,
            // 26 and 27 apply the same null filter.
            2 -> { val items = (value as KycDocumentSelectionViewModel.State).documentTypes; if (items != null) downstream.emit(items) }
            3 -> { val states = (value as DriversLicenceStateViewModel.State).states; if (states != null) downstream.emit(states) }
            4 -> {
                // Consumes the one-shot selection event before forwarding it
                val event = (value as DriversLicenceStateViewModel.State).selectedState
                var selected: Any? = null
                if (event != null) {
                    selected = event.value
                    // Clearing after reading means a repeated emission of the same state object
                    // finds null here and forwards nothing.
                    event.value = null
                }
                if (selected != null) downstream.emit(selected)
            }
            // Only true passes, so for upstream values false, true, false, true the downstream
            // receives true twice; cases 6, 7 and 17 and the else branch behave the same.
            5 -> { if (value as Boolean) downstream.emit(value) }
            6 -> { if (value as Boolean) downstream.emit(value) }
            7 -> { if (value as Boolean) downstream.emit(value) }
            8 -> { downstream.emit((value as LendingDashboardState).lendingOverview) }
            9 -> { downstream.emit((value as LendingDashboardState).eligibilityScreenContents) }
            10 -> { downstream.emit((value as LendingDashboardState).currentCashOutScreenColor) }
            11 -> {
                // A null overview, requirement or state drops the value instead of forwarding
                // null, unlike case 8, which forwards a null overview as is.
                val requirementState = (value as LendingDashboardState).lendingOverview?.eligibleRequirement?.state
                if (requirementState != null) downstream.emit(requirementState)
            }
            12 -> { downstream.emit((value as EligibilitySplashViewModel.State).screenContent) }
            13 -> { downstream.emit(value as BrivizoViewModel.State) }
            14 -> { downstream.emit((value as BrivizoViewModel.State).selectedBankAccount) }
            15 -> { downstream.emit(value as BrivizoViewModel.State) }
            16 -> { downstream.emit((value as BrivizoViewModel.State).selectedPaymentFrequency) }
            17 -> { if (value as Boolean) downstream.emit(value) }
            18 -> { downstream.emit((value as BrivizoViewModel.State).submitFormSuccess) }
            19 -> { downstream.emit((value as PayIdViewModel.State).overdueDetail) }
            20 -> { downstream.emit((value as PayIdViewModel.State).clipboardText) }
            21 -> { downstream.emit((value as PayIdViewModel.State).session) }
            22 -> { downstream.emit((value as PayIdViewModel.State).overdueDetail) }
            23 -> { downstream.emit((value as MibeNoViewModel.State).guessResult) }
            // Uses an is check instead of a cast, so values of other types are dropped rather than
            // throwing.
            24 -> { if (value is SecondaryVariant) downstream.emit(value) }
            25 -> { val event = (value as DeleteAccountViewModel.State).isAccountDeleteExecutedSuccessfully; if (event != null) downstream.emit(event) }
            26 -> { val error = (value as EnterPromoViewModel.State).errorMessage; if (error != null) downstream.emit(error) }
            27 -> { val event = (value as EnterPromoViewModel.State).successEvent; if (event != null) downstream.emit(event) }
            28 -> {
                // Consumes the one-shot event and forwards the host only when it carried true
                val event = (value as NavigationHost).activityHost
                val shouldForward = if (event != null) {
                    val content = event.value
                    event.value = null
                    // Only a stored true forwards; when the event exists it is cleared whether or
                    // not it held true.
                    content == true
                } else {
                    false
                }
                // Forwards the whole host, not the event content.
                if (shouldForward) downstream.emit(value)
            }
            else -> { if (value as Boolean) downstream.emit(value) }
        }
    }
}
