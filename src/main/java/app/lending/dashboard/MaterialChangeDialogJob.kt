package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.Screens
import app.dialog2.showCustom
import app.databinding2.RecyclerButtonsBinding
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.CoroutineScope

class MaterialChangeDialogJob(private val fragment: LendingDashboardFragment,
                              private val showPolicy: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(fragment) {
            // Waits for the material change load; a null response or null data is treated as no
            // policy.
            val policyResponse = viewModel.loadMaterialChange().await()

            val policy = policyResponse?.data

            if (policy != null) {
                val policyUpdateDialog = viewModel.policyUpdateDialog()
                        .apply { cancellable = policy.isDismissible }
                // The policy's texts (kind 28 of the merged DispatchingFunction, held here; its list of
                // key changes waits on the merged ItemListBinder).
                val dialogResults = showCustom(policyUpdateDialog, childFragmentManager) {
                    (it as RecyclerButtonsBinding).apply { text3.text = policy.title; text2.text = policy.subtitle; text1.text = policy.description }
                }
                collectInView({ action: Dialog.Custom.Action -> handleMaterialChangeAccept(policy, showPolicy, action) }, dialogResults)
                updateScreen(Screens.POLICY_UPDATE_DIALOG)
            } else if (showPolicy) {
                trackCashOut(selectedProduct, false)
            }
        }
    }
}
