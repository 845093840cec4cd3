/*
 * Dashboard card item for re-initiating a PayTo agreement, with a fixed id and the
 * row_payto_reinitiate_agreement_card layout.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.databinding2.ToolbarRowBinding
import items.LendingDashboardItem
import au.com.valbetec.R

class PayToReinitiateAgreementItem : LendingDashboardItem() {

    override val id: Long = -892154663L

    override val layoutId: Int get() = R.layout.row_payto_reinitiate_agreement_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // Precondition: the binding must be a ToolbarRowBinding, or this cast throws.
        val binding = viewBinding as ToolbarRowBinding
    }
}
