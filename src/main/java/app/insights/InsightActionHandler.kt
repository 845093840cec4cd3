package app.insights

import app.core.ViewUtils
import app.databinding2.BaseContainerBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.home.insights.InsightSpendingFragment
import hj.DateFormatter

class InsightActionHandler(
    private val fragment: InsightSpendingFragment,
    private val viewType: Int
) : (Any) -> Unit {
    /**
     * viewType 0 expects a CompareSaveItem, tracks a tap named from it and opens the compare-save
     * list. Any other value expects a BaseContainerBinding and navigates up from the toolbar.
     */
    override operator fun invoke(viewBinding: Any) {
        when (viewType) {
            0 -> {
                val secondaryAction = viewBinding as CompareSaveItem
                fragment.trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(DateFormatter.trackingName(secondaryAction))
                    )
                )
                (fragment.homeViewModelDelegate as HomeViewModel).navigateToCompareSaveList()
            }
            else -> {
                viewBinding as BaseContainerBinding
                ViewUtils.navigateUp(fragment.toolbar)
            }
        }
    }
}
