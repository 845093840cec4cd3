package au.com.valbetec.home.notifications

import adapter.BudgetItem
import adapter.BudgetViewHolder
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.data.user.AppNotification
import app.databinding2.CardSummaryBinding
import theme.ThemeColors

data class AppNotificationAdapterItem(val notification: AppNotification) : BudgetItem<CardSummaryBinding> {
    override val layoutId: Int = R.layout.layout_notification_banner

    /**
     * Notifications with equal titles share an id. A null title hashes to 0.
     */
    override val id: Long = notification.title.hashCode().toLong()

    override fun bind(binding: CardSummaryBinding, holder: BudgetViewHolder) = binding.run {

            title.text = notification.title
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing title takes no space.
            title.visibility = if (notification.title != null) 0 else 8

            subtitle.text = notification.subtitle
            subtitle.visibility = if (notification.subtitle != null) 0 else 8

            // The icon is hidden only for the UNKNOWN action type.
            icon.isVisible = notification.actionType != AppNotification.ActionType.UNKNOWN

            cardView.setCardBackgroundColor(ThemeColors.resolve(notification.severityColor, root.context))
    }
}
