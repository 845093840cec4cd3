/*
 * Hosts the list of category tiles in a two-column grid. The first bind, when the recycler has no
 * DashboardAdapter, creates the adapter, layout manager and attacher; later binds only hand the
 * new list to the existing adapter.
 */
package au.com.valbetec.home.budgeting.adapteritems

import adapters.BudgetViewHolder
import adapters.DashboardAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerViewAttacher
import au.com.valbetec.R
import app.base.AbstractBase
import app.databinding2.RecyclerBaseBinding
import androidx.databinding.ViewDataBinding
import app.region.RecyclerViewBinder

data class BudgetStatsContainer(
    val stats: List<BudgetStats>
) : AbstractBase() {

    override val id = 1329196007L
    override val layoutId = R.layout.row_stats_budgeting_container

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        with(binding as RecyclerBaseBinding) {
            // The safe cast yields null when no adapter is set or it is another type, which routes
            // into setup.
            val adapter = recyclerView.adapter as? DashboardAdapter
            if (adapter == null) {
                // First bind: set up the grid, later binds only refresh the items
                RecyclerViewBinder.setup(
                    recyclerView,
                    DashboardAdapter().apply { items = stats },
                    GridLayoutManager(root.context, 2)
                )
                // Runs only in the setup branch, so it is not attached again on rebinds that find
                // the adapter.
                RecyclerViewAttacher(1).attachTo(recyclerView)
            } else {
                // Replacing items reuses the adapter and grid already on this recycler.
                adapter.items = stats
            }

        }
    }
}
