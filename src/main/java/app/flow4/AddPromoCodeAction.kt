package app.flow4

import app.core.ViewUtils
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import au.com.valbetec.tracking.ActionNames

/**
 * Adds a promo code by dispatching the corresponding submission action.
 * Tracks the "Add Promo Code" button tap and delegates to the view model's submitPromotionAction.
 *
 * @param promoCode The promotion code string to submit.
 */
suspend fun EnterPromoCodeFragment.addPromoCodeAction(promoCode: String) {
    // The keyboard is hidden and the tap tracked before submission, so both happen whatever the
    // submit does.
    view?.let { ViewUtils.hideKeyboard(it) }
    trackEvent(
        TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.ADD_PROMO_CODE))
    )
    SubmitPromotionAction(viewModel, promoCode)()
}
