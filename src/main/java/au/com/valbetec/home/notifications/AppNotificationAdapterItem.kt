package au.com.valbetec.home.notifications

import adapters.BudgetViewHolder
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.base.AbstractBase
import au.com.valbetec.R
import au.com.valbetec.data.user.AppNotification
import app.databinding2.CardSummaryBinding
import theme.ThemeColors

data class AppNotificationAdapterItem(val notification: AppNotification) : AbstractBase() {
    override val layoutId: Int = R.layout.layout_notification_banner

    /**
     * Notifications with equal titles share an id. A null title hashes to 0.
     */
    override val id: Long = notification.title.hashCode().toLong()

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) = (binding as CardSummaryBinding).run {

            // The base binding holds the view of id title as subtitleView and that of id subtitle as titleView
            // (CategoryCardBinding passes them in its base's order: icon, subtitle, title).
            subtitleView.text = notification.title
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing title takes no space.
            subtitleView.visibility = if (notification.title != null) 0 else 8

            titleView.text = notification.subtitle
            titleView.visibility = if (notification.subtitle != null) 0 else 8

            // The icon is hidden only for the UNKNOWN action type.
            iconView.isVisible = notification.actionType != AppNotification.ActionType.UNKNOWN

            cardView.setCardBackgroundColor(ThemeColors.resolveColor(notification.severityColor, root.context))
    }
}
