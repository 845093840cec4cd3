package app.flow4

import app.dialog2.showAlert
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.promotion.PromotionError
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment

/**
 * Displays a promotion error dialog to the user.
 *
 * Collects and shows the provided [PromotionError] within an alert dialog.
 *
 * @param error The [PromotionError] containing the title and message to display.
 */
internal suspend fun EnterPromoCodeFragment.showPromoError(error: PromotionError) = collectFlow(
    showAlert(
        Dialog.Alert.withBuilder(
                PromoDialogBuilder(error.title.orEmpty(), error.message.orEmpty()),
        ).build(), childFragmentManager
    )
)
