package app.insights.flow

import android.view.View
import app.dialog2.showAlert
import app.navigation.NavigationDispatcher
import app.setup.NavActionId
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.profile.promotion.list.PromotionListFragment
import au.com.valbetec.tracking.ActionNames
import fragmentflows.FragmentFlows
import promotionalerts.PromotionAlerts

/**
 * The promotions list's enter-code button (what `BankClickDispatcher` kind 3 stood for): a user who
 * may add promotions is taken to the promo code entry, the others get the not-eligible alert
 * (no event tracked).
 */
class EnterPromoCodeClick(
    private val state: PromotionsState,
    private val fragment: PromotionListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (state.canAddPromotions) {
            fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ENTER_PROMO_CODE)))
            (fragment.viewModel.navigator as NavigationDispatcher).dispatch(
                NavInstruction.To(NavActionId(R.id.action_fragment_promotions_to_fragment_enter_promo_code))
            )
        } else {
            val alert = Dialog.Alert.builder(PromotionAlerts.notEligible).build()
            FragmentFlows.collect(fragment, showAlert(alert, fragment.childFragmentManager))
        }
    }
}
