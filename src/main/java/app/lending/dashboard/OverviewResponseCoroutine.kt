package app.lending.dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.logging.LogTrees
import app.dialog2.showAlert
import app.navigation.NavigationDispatcher
import app.settings.PrefsReader
import app.settings.SecureUserPrefs
import au.com.valbetec.arch.view.ContainerScreen
import au.com.valbetec.R
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.EligibleRequirement
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.Screens

/**
 * Reports the screen the overview puts the dashboard in (the dashboard, or the blocker page for a
 * decline), and opens the cash-out splash for a user who is not through eligibility yet.
 */
class OverviewResponseCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (LendingOverviewResponse) -> Unit {
    override suspend fun invoke(response: LendingOverviewResponse) {
        if (response.isEligibleOrDeclined) {
            if (!response.isDeclined) {
                fragment.updateScreen(Screens.CASHOUT_DASHBOARD)
                val viewModel = fragment.viewModel2
                // The check ended after the verifying screen gave up (the KYC store holds that end):
                // the dashboard says so once, with the pay advance's limit, and clears the store.
                if (viewModel.isKycSucceeded()) {
                    val settings: ProductCashOutSetting = viewModel.state.getProductCashOutSetting(Product.PayAdvance)
                    viewModel.kycStore.setCompleted(false)
                    fragment.collectFlow(showAlert(Dialog.Alert.builder(KycSuccessDialogBuilder(viewModel, settings)).build(), fragment.childFragmentManager))
                }
            } else {
                fragment.updateScreen(
                    GenericScreenName(
                        Screens.BLOCKER_PAGE,
                        overrideIdentifier = response.decline.declineReason.identifier
                    )
                )
            }
        } else {
            // With the local "bank_connected" setting on (nothing sets it: bank linking does not),
            // every decline state except KYC_SUCCESS goes to the polling timeout screen and skips
            // the handling below.
            if (SecureUserPrefs.delegate.readPrefs<Boolean>(PrefsReader.bankConnected) && response.eligibleRequirement.state != EligibleRequirement.State.KYC_SUCCESS) {
                fragment.updateScreen(Screens.KYC_POOLING_TIMEOUT)
                return
            }
            // This is reached only without that setting or with KYC_SUCCESS. KYC_SUCCESS is
            // only logged. States other than KYC_FAILED open the cash-out splash with no
            // transition.
            when (response.eligibleRequirement.state) {
                EligibleRequirement.State.KYC_SUCCESS -> LogTrees.verbose("Erroneous KYC state handling logic detected!")
                EligibleRequirement.State.KYC_FAILED -> fragment.updateScreen(Screens.ELIGIBILITY_OVERVIEW_FAILED)
                else -> fragment.viewModel2.navigator.dispatch(
                    NavInstruction.To(
                        ActionOnlyNavDirections(R.id.action_global_navigate_to_cash_out_splash),
                        NavInstruction.TransitionType.NONE
                    )
                )
            }
        }
    }
}
