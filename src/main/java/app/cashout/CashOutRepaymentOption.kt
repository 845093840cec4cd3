/*
 * Describes one cash-out repayment option as a lending dashboard row and draws it onto a details
 * card. bind sizes the card by whether the option is selectable and shows a tick or a ring for
 * selection. It titles the card with a plural of the installment count, fills up to four
 * installment rows and writes the summed repayment. The short-summary flag adds a withdrawal icon,
 * a total-repayment label and a total-fee line.
 */
package app.cashout

import androidx.databinding.ViewDataBinding
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import au.com.valbetec.R
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.model.Currency
import adapters.BudgetViewHolder
import app.logging.LogTrees
import ui.formatTextOf as i18n
import strings.textOf as stringText
import dates.DateFormatter
import resources.StringResources
import theme.ThemeColors
import app.databinding2.DetailsCardBinding
import java.util.concurrent.TimeUnit
import items.LendingDashboardItem
import java.text.SimpleDateFormat
import java.util.Date

data class CashOutRepaymentOption(
        private val repaymentIndex: Int,
        private val selectable: Boolean,
        private val isSelected: Boolean,
        val installments: List<Installment>,
        private val isShortSummary: Boolean
) : LendingDashboardItem() {
    /**
     * The id is the installment count, so an option with three installments has id 3.
     */
    private val itemId = installments.size.toLong()

    override val id = itemId

    override val layoutId = R.layout.row_cash_out_repayment_option

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // The binding's base names: root is the card, rightImage the tick, leftImage the dashed lines,
        // titleText/iconImage the fee and its icon, labelOne/Two/Three the total's label, the title and the total.
        val binding = viewBinding as DetailsCardBinding
        // Selectable cards take a fixed width from resources; other cards fill the parent's width.
        binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            if (selectable) {
                width = binding.root.resources.getDimensionPixelSize(R.dimen.lending_repayments_card_width)
            }
            else {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        val installmentCount = installments.size

        binding.rightImage.isVisible = selectable

        if (isSelected) {
            binding.root.isSelected = true
            binding.rightImage.setImageResource(R.drawable.ic_tick_round_24dp)

            ContextCompat.getDrawable(binding.root.context, R.drawable.round_shape)?.run {
                setTint(ThemeColors.resolveColor(R.attr.bpColorBackgroundWhite, binding.root.context))
                binding.rightImage.background = this
            }
        }
        else {
            binding.root.isSelected = false
            ContextCompat.getDrawable(binding.root.context, R.drawable.shape_ring)?.run {
                binding.rightImage.setImageDrawable(this)
            }
            // The round background set for the selected state is cleared so only the ring drawable
            // shows.
            binding.rightImage.background = null
        }
        binding.labelTwo.run {
            if (selectable) {
                text = StringResources.getQuantityText(R.plurals.cash_out_selection_repayments_title, installmentCount, installmentCount.toString())
            }
            else {
                text = StringResources.getQuantityText(R.plurals.cash_out_summary_repayments_title, installmentCount, installmentCount.toString())
                if (isShortSummary) {
                    // For a non-selectable card the image was just hidden, so a short summary
                    // shows it again and drops any tint so the withdrawal icon keeps its own
                    // colours.
                    binding.rightImage.isVisible = true
                    binding.rightImage.imageTintList = null
                    binding.rightImage.setImageResource(R.drawable.ic_withdrawal)
                }
            }
        }

        // Rows show cumulatively: two installments show rowOne and rowTwo and hide rowThree and
        // rowFour, and the joining leftImage needs at least two.
        binding.rowOne.root.isVisible = installmentCount >= 1
        binding.rowTwo.root.isVisible = installmentCount >= 2
        binding.rowThree.root.isVisible = installmentCount >= 3
        binding.rowFour.root.isVisible = installmentCount >= 4
        binding.leftImage.isVisible = installmentCount > 1

        installments.forEachIndexed { index, installment ->
            if(index < binding.footerLayout.childCount) {
                val itemBinding = when (index) {
                    0 -> binding.rowOne
                    1 -> binding.rowTwo
                    2 -> binding.rowThree
                    3 -> binding.rowFour
                    else -> binding.rowFour
                }

                val repaymentAmount = Currency(installment.repaymentAmount)
                val fee = Currency(installment.fee)
                // In each row, feesText takes the repayment amount, dateText the fee label and
                // amountText the date.
                itemBinding.feesText.text = repaymentAmount.format()
                itemBinding.dateText.text = i18n(R.string.label_repayment_fee, fee.format())

                // A repaymentDate not in yyyy-MM-dd form parses to null, and the row's amountText
                // is then left as it was.
                val repaymentDate: Date? =
                        try {
                            (SimpleDateFormat("yyyy-MM-dd")).parse(installment.repaymentDate)
                        } catch (ex: Exception) {
                            null
                        }
                repaymentDate?.let {
                    var dateValue: CharSequence = DateFormatter.format(installment.repaymentDate)
                    if (index == 0) {
                        // toDays truncates toward zero: a date 2.5 days ahead gives 2, and since
                        // the parsed date is local midnight, a due date of today gives 0.
                        val daysFromDueDate = TimeUnit.MILLISECONDS.toDays(it.time - Date().time)
                        dateValue = i18n(R.string.cash_out_selection_repayments_relative_date, StringResources.getQuantityText(R.plurals.in_days, daysFromDueDate.toInt(), daysFromDueDate.toInt().toString()), dateValue)
                    }
                    itemBinding.amountText.text = dateValue
                }
                itemBinding.infoIcon.isVisible = true
            }
            else {
                LogTrees.logError(IllegalStateException("There are more installments than can be displayed"))
            }
        }
        // The total sums every installment, including any not drawn; three installments of 50.0
        // give Currency(150.0).
        val totalRepayment = Currency(installments.sumByDouble { it.repaymentAmount }).format()
        binding.labelThree.text = totalRepayment

        // Only a short summary sets labelOne and the total-fee text; fees of 2.5 and 2.5 format as
        // Currency(5.0).
        if (isShortSummary) {
            binding.labelOne.text = stringText(R.string.label_total_repayment)
            binding.titleText.apply {
                val totalFee = Currency(installments.sumByDouble { it.fee }).format()
                text = i18n(R.string.label_repayment_fee, totalFee)
                isVisible = true
            }

            binding.iconImage.isVisible = true
        }
    }

    /**
     * Lists every constructor property, private ones included, in declaration order.
     */
    override fun toString(): String {
        return "CashOutRepaymentOption(repaymentIndex=$repaymentIndex, selectable=$selectable, isSelected=$isSelected, installments=$installments, isShortSummary=$isShortSummary)"
    }
}
