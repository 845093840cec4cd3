package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.Screens
import platform.DispatchingFunction
import app.dialog2.showCustom

class MaterialChangeDialogJob(private val fragment: LendingDashboardFragment,
                              private val showPolicy: Boolean) {

    suspend operator fun invoke() {
        with(fragment) {
            // Waits for the material change load; a null response or null data is treated as no
            // policy.
            val policyResponse = viewModel.loadMaterialChange().await()

            val policy = policyResponse?.data

            if (policy != null) {
                val policyUpdateDialog = viewModel.policyUpdateDialog()
                        .apply { setCancellable(policy.isDismissible) }
                val dialogResults = policyUpdateDialog.showCustom(
                        childFragmentManager,
                        DispatchingFunction(28, fragment, policy)
                )
                collectDialogResult(MaterialChangeResultHandler(fragment, policy, showPolicy), dialogResults)
                setCurrentScreen(Screens.POLICY_UPDATE_DIALOG)
            } else if (showPolicy) {
                trackCashOut(selectedProduct, false)
            }
        }
    }
}
