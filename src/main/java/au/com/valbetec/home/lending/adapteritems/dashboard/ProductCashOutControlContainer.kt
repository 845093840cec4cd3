/*
 * Shows a horizontal, page-snapping list of cash-out controls inside one dashboard row. bind
 * creates a DashboardAdapter and attaches the snap helper only when the RecyclerView has none yet.
 * Later binds just replace the adapter's items.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import adapters.BudgetViewHolder
import adapters.DashboardAdapter
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import au.com.valbetec.R
import app.databinding2.DotsPagerBinding
import items.LendingDashboardItem
import views.attachAdapter
import androidx.databinding.ViewDataBinding

/**
 * Horizontal, snapping list of cash-out controls; the dots indicator is shown when there is more than one.
 */
internal data class ProductCashOutControlContainer(
    val controls: List<ProductCashOutControl>
): LendingDashboardItem() {

    override val layoutId = R.layout.row_product_cash_out_control_container

    /**
     * A fixed id, unlike the controls, whose ids come from their products, so the list holds one
     * container row.
     */
    override val id = 1757872482L

    /**
     * Every container instance creates its own helper. It is attached only on the bind that
     * creates the adapter.
     */
    val snapHelper: SnapHelper = PagerSnapHelper()

    val controlCount: Int
        get() = controls.size

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        binding as DotsPagerBinding
        // A cast that yields null on a fresh view selects the creation path below. An
        // already-bound view reuses its adapter.
        var adapter = binding.pagerList.adapter as? DashboardAdapter

        val recyclerView = binding.pagerList

        if (adapter == null) {
            adapter = DashboardAdapter().also {
                it.setItems(controls)
            }
            recyclerView.attachAdapter(
                adapter,
                layoutManager = LinearLayoutManager(
                    binding.root.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            snapHelper.attachToRecyclerView(recyclerView)
        } else {
            adapter.setItems(controls)
        }

        // With zero or one control, the indicator is hidden and not linked to the list.
        if (controlCount > 1) {
            binding.dotsIndicator.isVisible = true
            binding.dotsIndicator.setRecyclerView(recyclerView)
        } else {
            binding.dotsIndicator.isVisible = false
        }
    }
}
