/*
 * Shows the compareSaveList from InsightViewModel state. Loading is started once, when the binding
 * is created. Each later state bind then rebuilds the RecyclerView's adapter from that list and
 * reuses a single view pool. Spacing is added only on the first bind.
 */
package au.com.valbetec.home.insights

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.SpacingDecoration
import au.com.valbetec.R
import app.theme.dimenPx
import app.flow2.BaseScreenFragment
import app.databinding2.RecyclerViewBinding
import views.attachAdapter
import app.ui.screen.ToolbarScreen
import app.insights.InsightViewModel
import app.insights.CompareSaveClickListener
import app.insights.LoadCompareSaveAction
import ui.recycler.CompareSaveAdapter

class CompareSaveListFragment : BaseScreenFragment<RecyclerViewBinding, InsightViewModel, InsightViewModel.State>() {

    /**
     * Unlike the other insight fragments, which pass R.id.nav_home, this one passes R.id.nav_main.
     */
    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_main)
    override val components = listOf(ToolbarScreen(null))
    override val layoutId = R.layout.fragment_compare_save_list

    /**
     * Kept for the fragment's life, so every bind hands the RecyclerView this same pool instead of
     * a fresh one.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    // This graph's view model loads the offers the list shows.
    override fun onBindingCreated(binding: RecyclerViewBinding) {
        // Nothing is drawn here; the list only appears once onBindState reads
        // state.compareSaveList.
        launchInScope { LoadCompareSaveAction(viewModel)() }
    }

    override fun onBindState(
        binding: RecyclerViewBinding,
        state: InsightViewModel.State
    ) {
        super.onBindState(binding, state)
        val list = state.compareSaveList
        binding.recyclerView.apply {
            // A new adapter and click listener are built on every state, so the whole list is
            // rebound even when only unrelated state fields change.
            attachAdapter(CompareSaveAdapter(list, CompareSaveClickListener(this@CompareSaveListFragment)), null)
            setRecycledViewPool(viewPool)
            // The spacing is added on the first bind only, so the gaps don't grow with each state.
            if (itemDecorationCount == 0) addItemDecoration(SpacingDecoration(dimenPx(R.dimen.unit_1_5x, binding.root.context), false))
        }

    }
}
