package au.com.valbetec.home.insights

import app.flow2.CustomDialogBuilder
import au.com.valbetec.R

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
