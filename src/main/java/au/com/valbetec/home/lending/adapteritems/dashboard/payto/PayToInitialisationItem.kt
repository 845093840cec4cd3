package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.budget.BudgetViewHolder
import app.databinding2.ImageTextBaseBinding
import app.lending.LendingDashboardItem
import resources.StringResources
import au.com.valbetec.R

class PayToInitialisationItem : LendingDashboardItem<ImageTextBaseBinding>() {

    override val id: Long = 92606188L

    override fun getLayoutRes() = R.layout.row_payto_initialisation_card

    override fun bind(binding: ImageTextBaseBinding, holder: BudgetViewHolder) {
        // Joins the initiate subtitle with the learn-more label through formatText. Both texts
        // come from string resources.
        binding.primaryText.text = StringResources.formatText(
            StringResources.getString(R.string.initiate_payto_subtitle),
            StringResources.getString(R.string.label_learn_more)
        )
    }

}
