/*
 * Shows a custom dialog, built with no options, whose view is an inflated
 * DialogIndebtednessInfoBinding filled with the TraInformation's title and description. It then
 * collects the flow that the dialog returns.
 */
package app.lending.dashboard

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.TraInformation
import databinding.DialogIndebtednessInfoBinding
import dialogs.showCustom
import ui.collectFlow

private suspend fun LendingDashboardFragment.showTraInfoDialog(traInformation: TraInformation) {
    // No builder options are set, so the inflated layout alone supplies the dialog's content.
    val custom = Dialog.Custom.withBuilder { }.build()
    collectFlow(
        custom.showCustom(childFragmentManager) { inflater ->
            DialogIndebtednessInfoBinding.inflate(inflater).apply {
                title.text = traInformation.title
                description.text = traInformation.description
            }.root
        }
    )
}
