/*
 * Handles the two buttons of the material change dialog on the lending dashboard. Accept tracks
 * the tap, waits for the view model to accept the listed document types, and then clears the saved
 * reminder time. Remind-me-later saves the current time instead. Both paths go on to cash-out
 * tracking only when canShowCashOutScreen is set, and accept also needs the acceptance to succeed.
 */
package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.user.MaterialChange
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames
import java.time.LocalDateTime

internal suspend fun LendingDashboardFragment.handleMaterialChangeAccept(
    data: MaterialChange,
    canShowCashOutScreen: Boolean,
    action: Dialog.Custom.Action,
) {
    when (action.viewId) {
        R.id.button_accept -> {
            trackEvent(Event(ButtonTapped(ActionNames.AGREE)))
            // await suspends until the acceptance finishes, so the cash-out check below sees its
            // result.
            val accepted = viewModel.acceptMaterialChange(data.documentTypes).await()
            CashOutViewModel.saveDateTime(null)

            if (canShowCashOutScreen && accepted) {
                trackCashOut(product = selectedProduct, shouldWithdrawFullAmount = false)
            }
        }
        R.id.button_remind_me_later -> {
            trackEvent(Event(ButtonTapped(ActionNames.ASK_LATER)))
            // Stores the current time for the reminder. Cash-out then proceeds only when
            // canShowCashOutScreen is set.
            CashOutViewModel.saveDateTime(LocalDateTime.now())

            if (canShowCashOutScreen) {
                trackCashOut(product = selectedProduct, shouldWithdrawFullAmount = false)
            }
        }
    }
}
