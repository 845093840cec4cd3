/*
 * A dashboard row that shows loan repayments in its own nested RecyclerView. The list scrolls
 * horizontally, is driven by a DashboardAdapter and snaps to one page at a time.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import au.com.valbetec.R
import app.databinding2.BaseRecyclerBinding
import items.LendingDashboardItem
import app.lending.LoanRepaymentItem
import adapters.BudgetViewHolder
import adapters.DashboardAdapter
import androidx.databinding.ViewDataBinding
import app.region.RecyclerViewBinder

internal data class LoanRepaymentsContainer(
    val repayments: List<LoanRepaymentItem>,
) : LendingDashboardItem() {
    override val layoutId: Int = R.layout.row_lending_repayments_container
    override val id: Long = -508242607L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        val b = binding as BaseRecyclerBinding

        val adapter = b.recyclerView.adapter
        // The nested adapter, layout manager and snap helper are set up only when no
        // DashboardAdapter is attached yet. Later binds just replace the items.
        if (adapter == null || adapter !is DashboardAdapter) {
            val recyclerView = b.recyclerView
            val repaymentsBoardAdapter = DashboardAdapter().apply {
                setItems(repayments)
            }
            val context = binding.root.context

            RecyclerViewBinder.setup(
                recyclerView,
                repaymentsBoardAdapter,
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            )

            // Settles each fling on a single repayment. Attaching a second snap helper to the same
            // RecyclerView throws IllegalStateException, which is another reason setup runs only
            // once.
            PagerSnapHelper().attachToRecyclerView(recyclerView)
        } else {
            adapter.setItems(repayments)
        }
    }
}
