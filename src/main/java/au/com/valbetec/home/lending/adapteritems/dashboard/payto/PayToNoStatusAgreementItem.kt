package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.budget.BudgetViewHolder
import app.databinding2.AgreementBaseBinding
import app.lending.LendingDashboardItem
import resources.StringResources
import au.com.valbetec.R

class PayToNoStatusAgreementItem : LendingDashboardItem<AgreementBaseBinding>() {

    override val id: Long = -1488306128L

    override fun getLayoutRes() = R.layout.row_payto_agreement_no_status_card

    override fun bind(binding: AgreementBaseBinding, holder: BudgetViewHolder) {
        // Joins the no-status message with the pending text through formatText. Both strings come
        // from resources, so wording changes belong there.
        binding.textView.text = StringResources.formatText(
            StringResources.getString(R.string.payto_agreement_no_status_message),
            StringResources.getString(R.string.payto_agreement_no_status_pending_message)
        )
    }
}
