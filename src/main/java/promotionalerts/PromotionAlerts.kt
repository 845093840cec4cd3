package promotionalerts

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import resources.StringResources

/**
 * The promotions list's alerts (written from their caller, the enter-code tap of `BankClickDispatcher`
 * kind 3; the R8-merged, left-out `app.profile.delete.ViewStateReducer.promoSingleDialog` is the same alert).
 */
object PromotionAlerts {

    /** A user who may not add a promotion now (`canAddPromotions` false): one close button. */
    val notEligible: (AlertBuilder) -> Unit = {
        it.apply {
            title = StringResources.getString(R.string.popup_single_promo_title)
            message = StringResources.getString(R.string.popup_single_promo_message)
            setTertiaryCta(StringResources.getString(R.string.popup_single_promo_cta))
        }
    }
}
