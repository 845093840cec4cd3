/*
 * Dashboard list item for the active PayTo agreement card, with a fixed id and the
 * row_payto_active_agreement_card layout.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.databinding2.AbstractPayToBinding
import items.LendingDashboardItem
import au.com.valbetec.R

class PayToActiveAgreementItem : LendingDashboardItem() {

    override val id: Long = -1277969551L

    override val layoutId: Int get() = R.layout.row_payto_active_agreement_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // Precondition: the binding passed in must be an AbstractPayToBinding, or this cast
        // throws.
        val binding = viewBinding as AbstractPayToBinding
    }
}
