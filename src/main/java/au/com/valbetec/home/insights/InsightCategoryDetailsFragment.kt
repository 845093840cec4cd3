/*
 * Shows the details of the category selected in InsightViewModel state. The toolbar title and icon
 * come from one read of selectedCategory when the binding is created. The list content reaches
 * CategoryDetailsCollectAction through each distinct, non-null selectedCategoryDetails.
 */
package au.com.valbetec.home.insights

import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.enums.lookup.TransactionCategoryIcons
import app.insights.setTitleIcon
import app.databinding2.RecyclerAppbarBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import app.insights.CategoryDetailsCollectAction
import app.insights.InsightBaseFragment
import app.insights.InsightViewModel

class InsightCategoryDetailsFragment : InsightBaseFragment() {

    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_home)

    override val screen: Screens = Screens.INSIGHT_CATEGORY_DETAILS

    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onBindingCreated(binding: RecyclerAppbarBinding) {
        super.onBindingCreated(binding)
        // With no selected category the toolbar keeps its previous title and icon. Since this runs
        // once per binding, later selection changes do not retitle it.
        viewModel.state.selectedCategory?.let {
            toolbar.setTitle(it.categoryTitle)
            toolbar.setTitleIcon(TransactionCategoryIcons.iconResFor(it.categoryCode))
        }

        //collect state
        collectFlowWithHandler(CategoryDetailsCollectAction(binding, this, null), viewModel.stateFlow().mapNotNull { it.selectedCategoryDetails }.distinctUntilChanged())
    }

}
