/*
 * Shows the spending categories list. After the base fragment's setup, the toolbar title is set.
 * CategoriesStateCollector then receives each categoriesList from the view model's state flow.
 * mapNotNull skips null lists and distinctUntilChanged drops repeats, so the collector runs only
 * when a non-null list actually changes.
 */
package au.com.valbetec.home.insights

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import resources.StringResources
import app.databinding2.RecyclerAppbarBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import app.insights.CategoriesStateCollector
import app.insights.InsightBaseFragment
import app.insights.InsightViewModel

class InsightCategoriesListFragment : InsightBaseFragment() {

    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_home)

    override val screen: Screens = Screens.INSIGHT_CATEGORIES_LIST

    override fun onBindingCreated(binding: RecyclerAppbarBinding) {
        super.onBindingCreated(binding)
        toolbar.setTitle(StringResources.getString(R.string.title_money_spent))

        //collect state
        collectFlowWithHandler(CategoriesStateCollector(binding, this, null), viewModel.stateFlow().mapNotNull { it.categoriesList }.distinctUntilChanged())
    }
}
