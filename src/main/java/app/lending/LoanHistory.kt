/*
 * Binds one lending-history row, built by LoanHistoryMapper, into a transaction row layout. The
 * background is chosen from the row's neighbours, so that a run of history rows reads as one card
 * with a rounded top and bottom. Icon, title and date come straight from the item, and the amount
 * is tinted according to the cash-out flag.
 */
package app.lending

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import au.com.valbetec.R
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.model.Currency
import adapters.BudgetViewHolder
import theme.ThemeColors
import app.databinding2.TransactionRowBinding
import androidx.databinding.ViewDataBinding
import items.LendingDashboardItem

data class LoanHistoryItem(
    override val id: Long,
    val item: ActivitiesItem,
    @DrawableRes val imageResId: Int,
    val isCashOut: Boolean,
    val title: CharSequence,
    val date: String,
    val amount: Currency,
) : LendingDashboardItem() {
    override val layoutId = R.layout.row_lending_history
    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        (binding as TransactionRowBinding).apply {
            // A null peek at the previous adapter position marks this as the first history row.
            // That case is checked first, so a lone row gets the top background.
            val firstHistoryPosition = holder.peek(holder.bindingAdapterPosition - 1) == null
            // Any following item of another type, or none, ends the group.
            val lastHistoryPosition = holder.peekNext() !is LoanHistoryItem

            when {
                firstHistoryPosition -> container.setBackgroundResource(R.drawable.background_row_card_top_ripple)
                lastHistoryPosition -> container.setBackgroundResource(R.drawable.background_row_card_bottom_ripple)
                else -> container.setBackgroundResource(R.drawable.background_row_card_mid_ripple)
            }

            icon.setImageResource(imageResId)
            titleView.text = title
            subtitleView.text = date
            val amountText = SpannableString(amount.format())
            // Cash-outs are shown in the success colour, and everything else in the dark font
            // colour.
            val colorAttr = if (isCashOut) R.attr.bpColorSystemSuccess else R.attr.bpColorFontDark
            val color = ThemeColors.resolveColor(colorAttr, root.context)
            // The span covers the whole formatted amount.
            amountText.setSpan(ForegroundColorSpan(color), 0, amountText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            amountView.text = amountText
        }
    }
}
