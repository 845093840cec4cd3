/*
 * Dashboard card item for PayTo initialisation. On bind it fills the primary text with the
 * initiate subtitle string, formatted with the learn-more label as its argument.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.databinding2.ImageTextBaseBinding
import items.LendingDashboardItem
import resources.StringResources
import au.com.valbetec.R

class PayToInitialisationItem : LendingDashboardItem() {

    override val id: Long = 92606188L

    override val layoutId: Int get() = R.layout.row_payto_initialisation_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // Precondition: the binding must be an ImageTextBaseBinding, or this cast throws.
        val binding = viewBinding as ImageTextBaseBinding
        binding.primaryText.text = StringResources.formatText(
            R.string.initiate_payto_subtitle,
            StringResources.getString(R.string.label_learn_more)
        )
    }

}
