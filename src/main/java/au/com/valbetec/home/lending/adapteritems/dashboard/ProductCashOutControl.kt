/*
 * Binds one product's cash-out row on the lending dashboard: an amount label with step buttons,
 * the cash-out button, a title, a subtitle and the repay buttons. bind reads the current amount
 * from cashOutAmountProvider once per call and derives the step-button visibility from the minimum
 * and maximum bounds. The subtitle's text, drawable, text style and top margin depend on
 * canCashOut and product, and each branch sets all four, so rebinding the same view replaces what
 * an earlier bind set. The private extensions at the end map the row's names onto ButtonRowBinding
 * views and app helpers.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import adapters.BudgetViewHolder
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.eligibility.overview.Product
import app.databinding2.ButtonRowBinding
import items.LendingDashboardItem
import java.math.BigDecimal
import kotlin.math.roundToInt
import androidx.databinding.ViewDataBinding
import android.content.Context
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.theme.dimenPx
import resources.StringResources
import theme.ThemeColors
import ui.linkify

internal data class ProductCashOutControl(
    val product: Product,
    val canCashOut: Boolean,
    val cashOutAmountProvider: () -> Currency,
    val cashOutMinimumAmount: Currency,
    val cashOutMaximumAmount: Currency,
    val enabled: Boolean,
    val showRepayNow: Boolean,
    val showDelayRepayment: Boolean,
    val isKycExpired: Boolean
) : LendingDashboardItem() {

    override val layoutId = R.layout.row_product_cash_out_control

    /**
     * Derived from the product identifier, so the same product gets the same id on every rebuild
     * of the item, and different products get different strings to hash.
     */
    override val id = "${product.identifier}_cash_out_control".hashCode().toLong()

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        binding as ButtonRowBinding

        // Called once here, so both bound checks and the label use the same value even if the
        // provider would return something else later.
        val cashOutAmount = cashOutAmountProvider()

        // Both comparisons are strict. With min 50, max 500 and amount 50, decrement is hidden and
        // increment is shown. When canCashOut is false, both buttons are hidden whatever the
        // amount.
        val canDecreaseCashOut = cashOutAmount.amount > cashOutMinimumAmount.amount && canCashOut
        val canIncreaseCashOut = cashOutAmount.amount < cashOutMaximumAmount.amount && canCashOut

        // currency texts
        if (cashOutAmount.amount.compareTo(BigDecimal.ZERO) == 0) {
            binding.labelText.visibility = View.GONE
            binding.buttonCashOutDecrement.visibility = View.GONE
            binding.buttonCashOutIncrement.visibility = View.GONE
        } else {
            binding.labelText.visibility = View.VISIBLE
            binding.labelText.text = cashOutAmount.format()
            binding.buttonCashOutDecrement.isVisible = canDecreaseCashOut
            binding.buttonCashOutIncrement.isVisible = canIncreaseCashOut
        }

        // Cash out button
        binding.buttonCashOut.isVisible = canCashOut
        // Visibility follows canCashOut and enabled state follows enabled, so the button can be
        // shown but disabled.
        binding.buttonCashOut.isEnabled = enabled
        // When isKycExpired is true, the same button carries the identity-verification label
        // instead of the cash-out label.
        binding.buttonCashOut.text = if (isKycExpired) R.string.button_verify_my_identity.getString() else R.string.button_cash_out_cta.getString()

        // text 2
        val topText = when(product) {
            Product.PayAdvance -> R.string.cash_out_control_title_pay_advance.getString()
            Product.TRA -> R.string.cash_out_control_title_tra.getString()
        }
        binding.text2.text = topText

        // subtitle
        binding.apply {
            // Text, style, drawable and top margin of the subtitle depend on whether cash out is possible
            if (canCashOut) {
                subtitle.text = when(product) {
                    // The PayAdvance subtitle embeds the formatted maximum amount, so it changes
                    // when cashOutMaximumAmount changes.
                    Product.PayAdvance -> R.string.cash_out_control_subtitle_pay_advance.getString(cashOutMaximumAmount.format())
                    Product.TRA -> R.string.cash_out_control_subtitle_tra.getString()
                }
                if (product == Product.PayAdvance) {
                    subtitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_info_cal,
                        0
                    )
                    // 8dp converted to pixels for the display's density, so on a density of 2.0
                    // the padding is 16px.
                    subtitle.compoundDrawablePadding =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8f,
                            root.context.resources.displayMetrics
                        ).roundToInt()
                    // Tints the info icon with the subtitle's default text colour, so the icon
                    // matches the text.
                    subtitle.setCompoundDrawableTint(
                        ColorStateList.valueOf(
                            subtitle.textColors.defaultColor
                        )
                    )
                } else {
                    // Clears any drawable left by an earlier PayAdvance bind of the same view.
                    subtitle.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }

                subtitle.setTextAppearance(R.attr.bpTextStyleBody.resolveAttr(subtitle.context))
                subtitle.applyLinkStyle()
                // Larger top margin when cash out is possible, smaller when it is not; only the
                // top margin is set, and the other three sides are zeroed.
                val topMargin = R.dimen.unit_2x.resolveDimen(root.context)
                if (subtitle.layoutParams is ViewGroup.MarginLayoutParams) {
                    (subtitle.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, topMargin, 0, 0)
                    // Needed so the changed margin takes effect on the next layout pass. When the
                    // params are not MarginLayoutParams, the margin is left unchanged.
                    subtitle.requestLayout()
                }
            } else {
                val topMargin = R.dimen.unit_0_5x.resolveDimen(root.context)
                if (subtitle.layoutParams is ViewGroup.MarginLayoutParams) {
                    (subtitle.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, topMargin, 0, 0)
                    subtitle.requestLayout()
                }
                subtitle.text = when(product) {
                    Product.PayAdvance -> R.string.can_not_cashout_title.getString()

                    Product.TRA -> {
                        subtitle.applyLinkStyle()
                        R.string.tra_cash_out_sub_title.getString()
                    }
                }

                // The cannot-cash-out state uses a headline text style in place of the body style
                // used above.
                subtitle.setTextAppearance(R.attr.textAppearanceHeadline4.resolveAttr(subtitle.context))
                subtitle.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0)
                when(product) {
                    // For PayAdvance, only the impacts_my_limit_text substring is passed, with
                    // underline false.
                    Product.PayAdvance -> subtitle.setSubstringSpans(arrayOf<CharSequence>(R.string.impacts_my_limit_text.getString()), false)
                    Product.TRA -> subtitle.applyLinkStyle()
                }
            }
        }

        // Repay now button
        binding.buttonRepayNow.isVisible = showRepayNow

        // Delay repayment button
        binding.buttonDelayRepayment.isVisible = showDelayRepayment

        // button row
        binding.buttonRepayContainer.isVisible = showRepayNow || showDelayRepayment
    }
}

// The row's view names over the positions its binding base holds them in (CashOutBinding3).
private val ButtonRowBinding.buttonCashOutDecrement get() = leftImageButton
private val ButtonRowBinding.buttonCashOutIncrement get() = rightImageButton
private val ButtonRowBinding.buttonCashOut get() = primaryButton
private val ButtonRowBinding.subtitle get() = text1
private val ButtonRowBinding.buttonRepayNow get() = tertiaryButton
private val ButtonRowBinding.buttonDelayRepayment get() = secondaryButton
private val ButtonRowBinding.buttonRepayContainer get() = buttonRow

// The text and theme helpers the row calls, over the app's own.
private fun Int.getString(vararg args: Any?): String = StringResources.getFormattedText(this, *args).toString()
private fun Int.resolveAttr(context: Context): Int = ThemeColors.resolveTextStyle(this, context)
private fun Int.resolveDimen(context: Context): Int = dimenPx(this, context)
/**
 * Passes the view's current text as the only part, with underline true. Callers must therefore set
 * the text before calling it.
 */
private fun TextView.applyLinkStyle() = linkify(arrayOf(text), true)
private fun TextView.setSubstringSpans(parts: Array<CharSequence>, underline: Boolean) = linkify(parts, underline)
private fun TextView.setCompoundDrawableTint(tint: ColorStateList) = TextViewCompat.setCompoundDrawableTintList(this, tint)
