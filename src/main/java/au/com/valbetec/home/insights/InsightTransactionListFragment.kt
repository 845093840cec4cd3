/*
 * Shows the transactions list from InsightViewModel state. A new DailySpendingsAdapter is built
 * from transactionsList on each state bind where that list is non-null. A view pool held by the
 * fragment is reused across these rebuilds.
 */
package au.com.valbetec.home.insights

import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.databinding2.RecyclerAppbarBinding
import views.attachAdapter
import app.insights.InsightBaseFragment
import app.insights.InsightViewModel
import ui.recycler.DailySpendingsAdapter

class InsightTransactionListFragment : InsightBaseFragment() {

    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_home)

    override val screen: Screens = Screens.INSIGHT_TRANSACTIONS_LIST

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onBindState(binding: RecyclerAppbarBinding, state: InsightViewModel.State) {
        super.onBindState(binding, state)
        // When transactionsList is null, the previous bind's adapter stays in place.
        state.transactionsList?.let {
            binding.recyclerView.apply {
                attachAdapter(DailySpendingsAdapter(it, null, this@InsightTransactionListFragment, false, true), null)
                // The same pool is passed on every bind, so holders from the replaced adapter can
                // be reused.
                setRecycledViewPool(viewPool)
            }
        }
    }

}
