/*
 * Dashboard card item for a PayTo agreement with no status. On bind it sets the card text to the
 * no-status message, with the pending-message string inserted as its format argument.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.databinding2.AgreementBaseBinding
import items.LendingDashboardItem
import resources.StringResources
import au.com.valbetec.R

class PayToNoStatusAgreementItem : LendingDashboardItem() {

    override val id: Long = -1488306128L

    override val layoutId: Int get() = R.layout.row_payto_agreement_no_status_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // Precondition: the binding must be an AgreementBaseBinding, otherwise this cast throws.
        val binding = viewBinding as AgreementBaseBinding
        binding.textView.text = StringResources.formatText(
            R.string.payto_agreement_no_status_message,
            StringResources.getString(R.string.payto_agreement_no_status_pending_message)
        )
    }
}
