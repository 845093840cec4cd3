/*
 * A promotion card row that shows a title and a subtitle, each hidden when it is empty.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import android.view.View
import au.com.valbetec.R
import app.databinding2.TwoTextCardBinding
import items.LendingDashboardItem
import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

data class LoanPromotion(
    val title: CharSequence,
    var subtitle: CharSequence
) : LendingDashboardItem() {
    /**
     * Uses the layout_spending_promotion layout and casts its binding to TwoTextCardBinding.
     */
    override val layoutId: Int = R.layout.layout_spending_promotion
    override val id: Long = 278089748L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        val b = binding as TwoTextCardBinding

        // Empty text hides the view, but the text is still assigned, so a reused view never keeps
        // stale text.
        b.titleText.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
        b.titleText.text = title

        b.descriptionText.visibility = if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        b.descriptionText.text = subtitle
    }
}
