/*
 * Dashboard row that shows the agreement HTML in a web view with a fixed row id.
 */
package au.com.valbetec.home.lending.adapteritems.cashout

import au.com.valbetec.R
import app.databinding2.WebViewBaseBinding
import items.LendingDashboardItem
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder

data class CashOutAgreementAdapterItem(
    val agreement: String
) : LendingDashboardItem() {

    override val id = 975786506L
    override val layoutId = R.layout.row_cash_out_agreement

    /**
     * The regex matches #fff or #ffffff in any letter case, and the word boundary stops partial
     * hits, so #fffa00 is left unchanged. Base and history URLs are null.
     */
    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        viewBinding as WebViewBaseBinding
        // White backgrounds in the agreement HTML are swapped for the panel colour
        viewBinding.webView.loadDataWithBaseURL(
            null,
            agreement.replace(Regex("#fff(fff)?\\b", RegexOption.IGNORE_CASE), "#EEF9FC"),
            "text/html",
            "UTF-8",
            null,
        )
    }
}
