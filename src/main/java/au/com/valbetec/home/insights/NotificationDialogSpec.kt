package au.com.valbetec.home.insights

import androidx.fragment.app.FragmentManager
import app.dialog2.showCustom
import app.flow2.CustomDialogBuilder
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog

/**
 * The notification soft ask that the spending, budget and profile screens offer on Android 13+
 * (written from its callers): its layout, whose close button ends the dialog; accept asks for the
 * permission and leaves it open.
 */
object NotificationDialogSpec : (CustomDialogBuilder) -> Unit {
    override fun invoke(builder: CustomDialogBuilder) {
        builder.layoutId = R.layout.layout_notification_permission_soft_ask
        builder.terminalViewIds = listOf(R.id.close_button)
    }
}

/** Shows the soft ask in [manager]; its taps arrive as the returned flow. */
fun showNotificationPrompt(manager: FragmentManager) = showCustom(Dialog.Custom.buildCustom(NotificationDialogSpec).build(), manager)
