package app.insights

import app.auth.session.UserPreferences
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.home.insights.CompareSaveListFragment
import au.com.valbetec.tracking.ActionNames
import org.koin.android.ext.android.get

/**
 * A tap on a compare & save offer (the list's branch of the R8-merged
 * app.bank.linking.DispatchingFunction1, kind 12): the tap is tracked, then the offer's link, with
 * the customer id added to a link that is set, opens in a web page over the screen.
 */
class CompareSaveClickListener(private val fragment: CompareSaveListFragment) : (CompareSaveItem) -> Unit {
    override fun invoke(item: CompareSaveItem) {
        val insight = fragment.viewModel.state.compareSaveInsight
        var url = when (item) {
            CompareSaveItem.ELECTRICITY_GAS -> { fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.BILL_SWITCHING_ENERGY))); insight?.energyUrl }
            CompareSaveItem.INTERNET -> { fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.BILL_SWITCHING_INTERNET))); insight?.internetUrl }
            CompareSaveItem.MOBILE_PLANS -> { fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.BILL_SWITCHING_MOBILE))); insight?.mobileUrl }
        }.orEmpty()
        // An unset customer id reads as empty, as the first commit's preferences give it.
        if (url.isNotBlank()) url += "?cuid=" + fragment.get<UserPreferences>().customerId.orEmpty()
        fragment.viewModel.navigator.dispatch(
            NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", true), NavInstruction.TransitionType.MODAL)
        )
    }
}
