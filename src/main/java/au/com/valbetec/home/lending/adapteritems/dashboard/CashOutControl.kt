/*
 * Binds the cash-out stepper row of the lending dashboard. It reads the current amount from the
 * provider each time it binds, and shows the decrement and increment buttons only while that
 * amount is strictly between the minimum and maximum. It also switches between a cash-out layout
 * and a cannot-cash-out message. Most view states are set in both branches, so a reused row does
 * not keep settings from an earlier bind.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.CardBaseBinding3
import android.view.View
import android.view.View.OnLayoutChangeListener
import app.theme.dimenPx
import items.LendingDashboardItem
import app.theme.dimenPx as pixelSize
import theme.ThemeColors.resolveTextStyle as resolveAttribute
import ui.formatTextOf
import ui.hide
import ui.linkify
import strings.textOf
import adapters.BudgetViewHolder

/**
 * Being a data class, equality also compares cashOutAmountProvider, and two different lambda
 * objects are not equal even if they return the same amount.
 */
data class CashOutControl(
    private val cashOutAmountProvider: () -> Currency,
    val cashOutMinimumAmount: Currency,
    val cashOutMaximumAmount: Currency,
    val enabled: Boolean,
    val canCashOut: Boolean,
    val showRepayNow: Boolean,
    val showDelayRepayment: Boolean,
    val isFirstCashOut: Boolean,
    val isNewLoanAmountSelector: Boolean,
    val isKycExpired: Boolean
) : LendingDashboardItem() {
    /**
     * The id is a fixed constant, so every instance reports the same id.
     */
    override val id = -1487392160L
    override val layoutId = R.layout.row_lending_control

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as CardBaseBinding3
        with(binding) {
            // The centring only runs when both holder lookups return null.
            if (holder.getItem() == null && holder.getItemAtPosition(holder.bindingAdapterPosition - 1) == null) {
                // Once, after the first layout: centre the row in the space above the navigation bar
                // (never moved up), as the merged layout listener's kind 1 does.
                root.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                        // The listener removes itself first, so the offset is set from the first
                        // layout only and later layouts leave it alone.
                        v.removeOnLayoutChangeListener(this)
                        val navHeight = dimenPx(R.dimen.design_bottom_navigation_height, v.context)
                        // The offset uses integer division. For example, container 1000, row 400
                        // and nav 112 give (1000-400-112)/2 = 244 px. A row of 700 gives -106,
                        // which is clamped to 0.
                        v.translationY = ((holder.container.height - v.height - navHeight) / 2).coerceAtLeast(0).toFloat()
                    }
                })
            } else {
                // This reset is needed because a reused row could otherwise keep the offset from
                // an earlier bind.
                root.translationY = 0f
            }
            val currentAmount = cashOutAmountProvider()
            // Example with min 100, max 500: current 100 hides decrement and shows increment,
            // while current 300 shows both. If canCashOut is false, both are hidden whatever the
            // amount.
            val showDecrement = currentAmount.amount > cashOutMinimumAmount.amount && canCashOut
            val showIncrement = currentAmount.amount < cashOutMaximumAmount.amount && canCashOut
            titleText.text = currentAmount.format()
            closeButton.isVisible = showDecrement
            backButton.isVisible = showIncrement
            primaryButton.isVisible = canCashOut
            primaryButton.text = if (!isKycExpired) textOf(R.string.button_cash_out_cta) else {
                textOf(R.string.button_verify_my_identity)
            }
            // The enabled flag is applied to all three buttons even when they are hidden.
            primaryButton.isEnabled = enabled
            backButton.isEnabled = enabled
            closeButton.isEnabled = enabled

            if (canCashOut) {
                footerText.hide()
                titleText.isVisible = true
                subtitleText.isVisible = true
                // The label style is restored here because the other branch switches footerText to
                // the header style.
                footerText.setTextAppearance(resolveAttribute(R.attr.bpTextStyleLabel, footerText.context))
                spacer.isVisible = false
                subtitleText.text = formatTextOf(R.string.label_current_limit, cashOutMaximumAmount.format())
                // The question icon added here is cleared in the other branch.
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_question_gray, 0)
                // The icon is tinted to the subtitle's default text colour so the two match.
                TextViewCompat.setCompoundDrawableTintList(
                    subtitleText,
                    ColorStateList.valueOf(subtitleText.textColors.defaultColor)
                )
            } else {
                // When cash-out is not possible, the amount and limit are hidden and footerText
                // carries the message instead.
                titleText.isVisible = false
                footerText.isVisible = true
                footerText.text = textOf(R.string.can_not_cashout_title)
                footerText.setTextAppearance(resolveAttribute(R.attr.bpTextStyleHeader4, footerText.context))
                footerText.letterSpacing = 0.02f
                footerText.linkify(arrayOf<CharSequence>(textOf(R.string.impacts_my_limit_text)), false)
                spacer.isVisible = true
                subtitleText.isVisible = false
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            if (isNewLoanAmountSelector) {
                // Only the new selector applies unit_1x padding on all sides and the stepper
                // icons. Clearing imageTintList lets the icons show their own colours.
                closeButton.setPadding(pixelSize(R.dimen.unit_1x, closeButton.context))
                closeButton.setImageResource(R.drawable.ic_stepper_decrement)
                closeButton.imageTintList = null
                backButton.setPadding(pixelSize(R.dimen.unit_1x, backButton.context))
                backButton.setImageResource(R.drawable.ic_stepper_increment)
                backButton.imageTintList = null
            }

            tertiaryButton.isVisible = showRepayNow
            secondaryButton.isVisible = showDelayRepayment
            // The container is shown if either repay button is visible.
            buttonContainer.isVisible = showRepayNow || showDelayRepayment
            cardView.isVisible = isFirstCashOut
        }
    }

}
