package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.budget.BudgetViewHolder
import app.databinding2.ToolbarRowBinding
import app.lending.LendingDashboardItem
import au.com.valbetec.R

class PayToReinitiateAgreementItem : LendingDashboardItem<ToolbarRowBinding>() {

    override val id: Long = -892154663L

    override fun getLayoutRes() = R.layout.row_payto_reinitiate_agreement_card

    /**
     * Nothing is bound, so the row shows only what its layout holds.
     */
    override fun bind(binding: ToolbarRowBinding, holder: BudgetViewHolder) {
    }
}
