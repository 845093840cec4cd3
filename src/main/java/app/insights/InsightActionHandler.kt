/*
 * Handles an action on the insights screen, chosen by the view type fixed at construction. Type 0
 * treats its argument as a CompareSaveItem, logs a button tap named after the matching
 * bill-switching action and then opens the compare-save list through the home view model. Any
 * other type expects a container binding and navigates up.
 */
package app.insights

import androidx.navigation.fragment.findNavController
import app.databinding2.BaseContainerBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.tracking.ActionNames

class InsightActionHandler(
    private val fragment: InsightSpendingFragment,
    private val viewType: Int
) : (Any) -> Unit {
    override operator fun invoke(viewBinding: Any) {
        when (viewType) {
            0 -> {
                val secondaryAction = viewBinding as CompareSaveItem
                fragment.trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(when (secondaryAction) {
                            CompareSaveItem.ELECTRICITY_GAS -> ActionNames.BILL_SWITCHING_ENERGY
                            CompareSaveItem.INTERNET -> ActionNames.BILL_SWITCHING_INTERNET
                            CompareSaveItem.MOBILE_PLANS -> ActionNames.BILL_SWITCHING_MOBILE
                        })
                    )
                )
                (fragment.homeViewModelDelegate.value as HomeViewModel).navigateToCompareSaveList()
            }
            else -> {
                // The cast throws ClassCastException when the argument is not a
                // BaseContainerBinding, and then no navigation happens.
                viewBinding as BaseContainerBinding
                fragment.findNavController().navigateUp()
            }
        }
    }
}
