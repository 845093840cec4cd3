/*
 * Builds a suspend handler for the lending dashboard that takes a boxed pair of cash-out setting
 * and screen. It clears the box before acting. It then either prompts for notification permission
 * or shows a custom dialog and runs the cash-out action with that dialog.
 */
package app.lending.dashboard

import au.com.valbetec.arch.view.ContainerScreen
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.eligibility.overview.Product
import dialogs.showCustom
import events.DialogActionCallback
import app.bank.linking.ValueBox

fun lendingCashOutCoroutine(
    fragment: LendingDashboardFragment,
): suspend (ValueBox<Pair<ProductCashOutSetting, ContainerScreen>>?) -> Unit = { box ->
    if (box != null) {
        // The pending value is handled only once
        val pending = box.value
        box.value = null
        if (pending != null) {
            val (setting, screen) = pending
            val product = setting.product
            // PayAdvance is checked before the screen type, so a Dialog.Custom screen for it is
            // never shown; other products whose screen is not Dialog.Custom are dropped with no
            // effect.
            if (product == Product.PayAdvance) {
                fragment.showNotificationPermissionPrompt()
            } else if (screen is Dialog.Custom) {
                val dialog = showCustom(screen, fragment.childFragmentManager, DialogActionCallback(setting, 17))
                fragment.runCashOutAction(CashOutActionHandler(fragment, setting, null), dialog)
            }
        }
    }
}
