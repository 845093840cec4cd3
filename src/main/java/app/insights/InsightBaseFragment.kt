package app.insights

import android.widget.TextView
import app.databinding2.RecyclerAppbarBinding
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.ui.screen.ToolbarScreen
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.home.insights.InsightViewModel.State
import au.com.valbetec.tracking.ActionNames

/**
 * The insights lists' base (written from its three screens: categories, category details,
 * transactions): the list under a toolbar, the home graph's view model, which loads what the screen
 * shows when it opens; a category tapped in a list opens its details.
 */
abstract class InsightBaseFragment : BaseScreenFragment<RecyclerAppbarBinding, InsightViewModel, State>(),
    CategoryClickListener {

    val toolbar = ToolbarScreen()
    override val components: List<DeferredBinder> = listOf(toolbar)
    override val layoutId = R.layout.fragment_insight_details_list

    override fun onBindingCreated(binding: RecyclerAppbarBinding) {
        launchInScope { viewModel.onScreenChanged(screen) }
    }

    override fun onCategoryClick(item: CategoriesItem) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.SPENDING_CATEGORY)))
        viewModel.onCategoryClick(item)
    }

    override fun onTransactionCategoryClick(item: TransactionsItem) =
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.TRANSACTION)))
}

/** The category's icon before the toolbar's title. */
fun ToolbarScreen.setTitleIcon(icon: Int) {
    getToolbar()?.findViewById<TextView>(R.id.toolbar_title)?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
}
