package app.lending.dashboard

import androidx.navigation.ActionOnlyNavDirections
import app.logging.LogTrees
import app.navigation.NavigationDispatcher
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
 * Routes on the overview: eligible goes to the dashboard, declined goes to the blocker page, and
 * anything else is handled by decline state.
 */
class OverviewResponseCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (LendingOverviewResponse) -> Unit {
    override suspend fun invoke(response: LendingOverviewResponse) {
        if (response.isEligibleOrDeclined()) {
            if (!response.isDeclined()) {
                fragment.navigate(Screens.CASHOUT_DASHBOARD)
                val viewModel = fragment.getViewModel2()
                if (viewModel.isKycSucceeded()) {
                    val identifier = viewModel.getRepaymentStore().getIdentifier() ?: ""
                    // Unknown identifiers fall back to PayAdvance
                    val product = try {
                        Product.valueOf(identifier)
                    } catch (e: Exception) {
                        Product.PayAdvance
                    }
                    val settings: ProductCashOutSetting = viewModel.getState().getProductCashOutSetting(product)
                    // TRA gets the custom dialog. Every other product, including the fallback,
                    // gets the KYC success alert built from its settings.
                    val dialog = if (settings.product == Product.TRA) {
                        Dialog.Custom.buildCustom(DialogType.traCustom).toCustom()
                    } else {
                        Dialog.Alert.buildAlert(KycSuccessDialogBuilder(viewModel, settings)).toAlert()
                    }
                    // The tracker, KYC and decline flags are cleared before the screen is
                    // dispatched.
                    val store = viewModel.getRepaymentStore()
                    store.setTracker(null)
                    store.setKycSucceeded(false)
                    store.setDecline(false)
                    viewModel.dispatch(ContainerScreen(29, settings, dialog))
                }
            } else {
                fragment.navigate(
                    GenericScreenName(
                        Screens.BLOCKER_PAGE,
                        identifier = response.getBlocker().getState().identifier
                    )
                )
            }
        } else {
            // With a bank connected, every decline state except KYC_SUCCESS goes to the polling
            // timeout screen and skips the handling below.
            if (fragment.appSettings.getIsBankConnected() && response.getDecline().getState() != EligibleRequirement.State.KYC_SUCCESS) {
                fragment.navigate(Screens.KYC_POOLING_TIMEOUT)
                return
            }
            // This is reached only without a connected bank or with KYC_SUCCESS. KYC_SUCCESS is
            // only logged. States other than KYC_FAILED open the cash-out splash with no
            // transition.
            when (response.getDecline().getState()) {
                EligibleRequirement.State.KYC_SUCCESS -> LogTrees.verbose("Erroneous KYC state handling logic detected!")
                EligibleRequirement.State.KYC_FAILED -> fragment.navigate(Screens.ELIGIBILITY_OVERVIEW_FAILED)
                else -> (fragment.getViewModel2().getNavigator() as NavigationDispatcher).dispatch(
                    NavInstruction.To(
                        ActionOnlyNavDirections(R.id.action_global_navigate_to_cash_out_splash),
                        NavInstruction.TransitionType.NONE
                    )
                )
            }
        }
    }
}
