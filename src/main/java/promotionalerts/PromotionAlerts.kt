package promotionalerts

import app.profile.delete.ViewStateReducer
import au.com.valbetec.arch.view.AlertBuilder

/**
 * The promotions list's alerts, under the name their caller (the enter-code tap of `BankClickDispatcher`
 * kind 3) gives them: the R8-merged `app.profile.delete.ViewStateReducer` holds them.
 */
object PromotionAlerts {

    /** A user who may not add a promotion now (`canAddPromotions` false): one close button. */
    val notEligible: (AlertBuilder) -> Unit = ViewStateReducer.promoSingleDialog
}
