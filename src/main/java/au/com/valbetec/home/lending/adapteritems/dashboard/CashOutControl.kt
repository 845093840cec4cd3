package au.com.valbetec.home.lending.adapteritems.dashboard

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.CardBaseBinding2
import images.setImageResource
import app.oblavia.LayoutChangeAction
import items.LendingDashboardItem
import theme.pixelSize
import theme.resolveAttribute
import ui.formatTextOf
import ui.hide
import ui.linkify
import ui.textOf
import adapters.BudgetViewHolder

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
    override val id = -1487392160L
    override val layoutId = R.layout.row_lending_control

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as CardBaseBinding2
        with(binding) {
            // Only when this holder has no item and neither does the previous position is a
            // layout-change listener attached. Otherwise translationY is reset to 0, so a recycled
            // row doesn't keep an offset from an earlier bind.
            if (holder.getItem() == null && holder.getItemAtPosition(holder.bindingAdapterPosition - 1) == null) {
                root.addOnLayoutChangeListener(
                    LayoutChangeAction(
                        1,
                        this,
                        holder
                    )
                )
            } else {
                root.translationY = 0f
            }
            // The amount is read on every bind, so a rebind shows the provider's current amount
            // rather than one fixed when this item was built.
            val currentAmount = cashOutAmountProvider()
            // Decrement shows only above the minimum and increment only below the maximum, and
            // both need canCashOut. With a minimum of 100 and a maximum of 500, an amount of 100
            // shows only increment and 500 shows only decrement. If the minimum equals the
            // maximum, neither shows.
            val showCloseButton = currentAmount.amount > cashOutMinimumAmount.amount && canCashOut
            val showBackButton = currentAmount.amount < cashOutMaximumAmount.amount && canCashOut
            titleText.text = currentAmount.string()
            buttonCashOutDecrement.isVisible = showCloseButton
            buttonCashOutIncrement.isVisible = showBackButton
            buttonCashOut.isVisible = canCashOut
            buttonCashOut.text = if (!isKycExpired) textOf(R.string.button_cash_out_cta) else {
                textOf(R.string.button_verify_my_identity)
            }
            // Enabled state is set whether or not the buttons are visible.
            buttonCashOut.isEnabled = enabled
            buttonCashOutIncrement.isEnabled = enabled
            buttonCashOutDecrement.isEnabled = enabled

            if (canCashOut) {
                title.hide()
                titleText.isVisible = true
                subtitleText.isVisible = true
                title.setTextAppearance(resolveAttribute(R.attr.bpTextStyleLabel, title.context))
                spacer.isVisible = false
                subtitleText.text = formatTextOf(R.string.label_current_limit, cashOutMaximumAmount.string(false))
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_question_gray, 0)
                // The icon is tinted with the subtitle's default text color so it matches the
                // text.
                TextViewCompat.setCompoundDrawableTintList(
                    subtitleText,
                    ColorStateList.valueOf(subtitleText.textColors.defaultColor)
                )
            } else {
                titleText.isVisible = false
                title.text = textOf(R.string.can_not_cashout_title)
                title.setTextAppearance(resolveAttribute(R.attr.bpTextStyleHeader4, title.context))
                title.letterSpacing = 0.02f
                title.linkify(arrayOf<CharSequence>(textOf(R.string.impacts_my_limit_text)), false)
                spacer.isVisible = true
                subtitleText.isVisible = false
                // The drawable is cleared so a recycled row doesn't keep the question icon set in
                // the canCashOut branch.
                subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            if (isNewLoanAmountSelector) {
                buttonCashOutDecrement.setPadding(pixelSize(R.dimen.unit_1x, buttonCashOutDecrement.context))
                buttonCashOutDecrement.setImageResource(R.drawable.ic_stepper_decrement, true)
                buttonCashOutDecrement.imageTintList = null
                buttonCashOutIncrement.setPadding(pixelSize(R.dimen.unit_1x, buttonCashOutIncrement.context))
                buttonCashOutIncrement.setImageResource(R.drawable.ic_stepper_increment, true)
                buttonCashOutIncrement.imageTintList = null
            }

            buttonRepayNow.isVisible = showRepayNow
            buttonDelayRepayment.isVisible = showDelayRepayment
            buttonRepayContainer.isVisible = showRepayNow || showDelayRepayment
            celebrationContainer.isVisible = isFirstCashOut
        }
    }

}
