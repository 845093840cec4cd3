package app.flow4

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.promotion.PromotionError
import au.com.valbetec.home.profile.promotion.enter.EnterPromoCodeFragment
import dialogs.showAlert

/**
 * Displays a promotion error dialog to the user.
 *
 * Collects and shows the provided [PromotionError] within an alert dialog.
 *
 * @param error The [PromotionError] containing the title and message to display.
 */
internal fun EnterPromoCodeFragment.showPromoError(error: PromotionError) = collectFlow(
    Dialog.Alert.builder(
        PromoDialogBuilder(error.title.orEmpty(), error.message.orEmpty()),
    ).build().showAlert(childFragmentManager)
)
