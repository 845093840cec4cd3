package au.com.valbetec.home.insights

import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import au.com.valbetec.utils.enums.TransactionCategory
import app.databinding2.RecyclerAppbarBinding
import analytics2.selectState
import app.oblavia.ViewModelDelegateProvider
import app.insights.CategoryDetailsCollectAction
import app.insights.InsightBaseFragment
import app.insights.InsightViewModel

/**
 * Shows details for the category held in `selectedCategory` of the shared InsightViewModel.
 */
class InsightCategoryDetailsFragment : InsightBaseFragment() {

    override val viewModel: InsightViewModel by ViewModelDelegateProvider(
        InsightViewModel::class,
        R.id.nav_home
    )

    override val screen: Screens = Screens.INSIGHT_CATEGORY_DETAILS

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onBindingCreated(binding: RecyclerAppbarBinding) {
        super.onBindingCreated(binding)
        // Reads the state once, at binding time. With no selected category, the toolbar keeps its
        // default title and icon.
        viewModel.state.selectedCategory?.let {
            toolbar.setTitle(it.categoryTitle)
            toolbar.setTitleIcon(TransactionCategory.iconResFor(it.categoryCode))
        }

        //collect state
        collectFlowWithHandler(CategoryDetailsCollectAction(binding, this, null), selectState(viewModel.stateFlow, 11))
    }

}
