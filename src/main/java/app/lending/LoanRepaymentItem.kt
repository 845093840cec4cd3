/*
 * Binds one upcoming-repayment card on the lending dashboard from a repayment activity and its
 * overdue status. bind first sizes the card to a fixed width. It then folds state and overdueState
 * into one of four card statuses, and that status picks the colours, label, message and button
 * text in a single branch. After the branch, it sets which of the indebted logo and line, chat
 * button, action button and partner tag are visible, using the raw state values rather than the
 * status. Extension properties at the end give the binding's positional views the names bind uses.
 */
package app.lending

import androidx.databinding.ViewDataBinding
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import au.com.valbetec.R
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.ActivitiesItem.RepaymentState
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus
import au.com.valbetec.data.model.Currency
import adapters.BudgetViewHolder
import items.LendingDashboardItem
import app.databinding2.CardListBaseBinding
import dates.DateFormatter.formatDate
import logging.Logger.logError
import strings.highlight
import resources.StringResources.getQuantityText as plurals
import resources.StringResources.getString as string
import app.theme.dimenPx as getDimen
import app.theme.resolveThemeColor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * state and overdueState together choose the card's look. writeOffDate is read only for a
 * near-write-off card, repayViaPayId only picks the button label, title fills the extra line and
 * productPartnerCode only toggles the partner tag.
 */
internal data class LoanRepaymentItem(
    override val id: Long,
    val item: ActivitiesItem,
    val state: RepaymentState,
    val overdueState: OverdueStatus,
    val writeOffDate: String?,
    val title: CharSequence,
    val repayViaPayId: Boolean,
    val productPartnerCode: ActivitiesItem.ProductPartnerCode,
) : LendingDashboardItem() {

    override val layoutId = R.layout.row_lending_upcoming_repayments

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // The cast throws ClassCastException if this item is handed any binding other than
        // CardListBaseBinding.
        val binding = viewBinding as CardListBaseBinding
        with(binding) {
            val context = root.context
            // Formatted once and reused for the amount line and for the generic overdue message.
            val amount = Currency(item.amount).format()
            val position = holder.bindingAdapterPosition

            // Both branches end with the same fixed card width. Only a card with no preceding item
            // and no header waits, through a post, when the parent reports a width of zero or
            // less.
            if (holder.getItemAt(position - 1) != null || holder.header != null) {
                constraint.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = getDimen(R.dimen.lending_repayments_card_width, holder.binding.root.context)
                }
            } else {
                val resizeCard = {
                    constraint.updateLayoutParams<ViewGroup.LayoutParams> {
                        width = getDimen(R.dimen.lending_repayments_card_width, holder.binding.root.context)
                    }
                }
                // Resize only once the parent has been laid out
                if (holder.parent.width <= 0) {
                    root.post { resizeCard() }
                } else {
                    resizeCard()
                }
            }

            // OVERDUE becomes PROBLEMATIC for NEAR_WRITE_OFF, WRITE_OFF and INDEBTED (the statuses whose
            // buttons that branch labels); every other overdue status shows as NORMAL. FAILED is
            // PROBLEMATIC whatever overdueState is, so the nested when below also runs for FAILED.
            val status = when (state) {
                RepaymentState.FAILED -> RepaymentCardStatus.PROBLEMATIC
                RepaymentState.MISSED -> RepaymentCardStatus.WARNING
                RepaymentState.PROCESSING -> RepaymentCardStatus.PROCESSING
                RepaymentState.NORMAL, RepaymentState.UNKNOWN -> RepaymentCardStatus.NORMAL
                RepaymentState.OVERDUE -> when (overdueState) {
                    OverdueStatus.NEAR_WRITE_OFF, OverdueStatus.WRITE_OFF, OverdueStatus.INDEBTED -> RepaymentCardStatus.PROBLEMATIC
                    else -> RepaymentCardStatus.NORMAL
                }
            }

            // Every branch that sets the action button text uses this label, except INDEBTED,
            // which shows its contact label.
            val btnStringId = if (repayViaPayId) R.string.repayment_overdue_repay_via_payid else R.string.label_repay_now

            // Set by the branch that renders the repayment date; the near-write-off branch
            // declares its own date for the write-off date instead.
            var date: String? = null

            when (status) {
                RepaymentCardStatus.NORMAL -> {
                    card.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorBackgroundWhite.resolveThemeColor(context))
                    iconView.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorSystemInfo.resolveThemeColor(context))
                    label.setTextColor(R.attr.bpColorFontDark.resolveThemeColor(context))
                    extra.setTextColor(R.attr.bpColorFontDark.resolveThemeColor(context))

                    val repaymentDate = item.repaymentDate
                    val today = LocalDate.now()

                    // Counted in calendar days from today: due three days ahead shows 3 at any
                    // hour. Past dates give negative values. A missing or unparseable date falls back to 0.
                    val diff = try {
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(repaymentDate)?.let {
                            // SimpleDateFormat parses in the JVM default time zone and
                            // ZoneId.systemDefault converts back in that same zone, so the parsed
                            // midnight maps to the same calendar day; a date five days after today
                            // gives 5.
                            ChronoUnit.DAYS.between(today, it.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).toInt()
                        } ?: 0
                    } catch (e: ParseException) {
                        logError(e)
                        0
                    }

                    // diff both selects the plural form and fills the text argument, so diff 1
                    // picks the form for one and shows "1", and the fallback 0 shows "0".
                    label.text = plurals(R.plurals.label_due_in, diff, diff.toString())
                    // shown on a card not yet due too while the user is near write-off (the rule below)
                    buttonAction.text = string(btnStringId)

                    // A null formatDate result becomes an empty string, which is then both the
                    // message argument and the highlighted text.
                    date = formatDate(item.repaymentDate) ?: ""

                    // The second argument is the delayed label only when the repayment has been
                    // deferred, otherwise empty.
                    text.text = string(
                        R.string.message_next_repayment,
                        date,
                        if (item.hasDeferred) string(R.string.delayed) else ""
                    ).highlight(date)
                }
                // Processing cards set no action button text; the message is the item's settlement
                // timing text with the repayment date highlighted.
                RepaymentCardStatus.PROCESSING -> {
                    card.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorSystemInfoLight.resolveThemeColor(context))
                    iconView.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorSystemInfo.resolveThemeColor(context))
                    label.setTextColor(R.attr.bpColorSystemInfoDark.resolveThemeColor(context))
                    extra.setTextColor(R.attr.bpColorFontDark.resolveThemeColor(context))
                    label.text = string(R.string.label_repayment_processing)

                    date = formatDate(item.repaymentDate) ?: ""
                    text.text = item.settlementTimingInfo.highlight(date)
                }
                RepaymentCardStatus.WARNING -> {
                    val borderColor = R.attr.bpColorSystemWarningDark.resolveThemeColor(context)
                    card.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorSystemWarningLight.resolveThemeColor(context))
                    iconView.backgroundTintList = ColorStateList.valueOf(borderColor)
                    extra.setTextColor(R.attr.bpColorFontDark.resolveThemeColor(context))
                    label.setTextColor(borderColor)
                    label.text = string(R.string.label_missed_repayment)
                    buttonAction.text = string(btnStringId)

                    date = formatDate(item.repaymentDate) ?: ""
                    text.text = string(R.string.message_missed_payment, date).highlight(date)
                }
                // The top label is cleared and the amount line takes the danger colour; the
                // message depends on overdueState.
                RepaymentCardStatus.PROBLEMATIC -> {
                    val borderColor = R.attr.bpColorSystemDangerDark.resolveThemeColor(context)
                    card.backgroundTintList = ColorStateList.valueOf(R.attr.bpColorSystemDangerLight.resolveThemeColor(context))
                    iconView.backgroundTintList = ColorStateList.valueOf(borderColor)
                    extra.setTextColor(borderColor)
                    label.text = ""

                    // OVERDUE reaches this when only with NEAR_WRITE_OFF, WRITE_OFF or INDEBTED,
                    // so the HARDSHIP and else branches are reached only by FAILED cards.
                    when (overdueState) {
                        OverdueStatus.WRITE_OFF -> {
                            text.text = string(R.string.repayment_overdue_write_off)
                            buttonAction.text = string(btnStringId)
                        }
                        OverdueStatus.INDEBTED -> {
                            text.text = string(R.string.repayment_overdue_indebted)
                            indebtedText.text = string(R.string.repayment_overdue_indebted_2)
                                .highlight(string(R.string.repayment_overdue_indebted_2_highlight))
                            buttonAction.text = string(R.string.repayment_overdue_contact_indebted)
                        }
                        OverdueStatus.NEAR_WRITE_OFF -> {
                            buttonAction.text = string(btnStringId)

                            // A null writeOffDate or a null formatDate result leaves an empty
                            // string, which selects the message without a date.
                            val date = writeOffDate?.let { formatDate(it) } ?: ""

                            text.text = if (date.isNotEmpty()) string(R.string.repayment_overdue_near_write_off, date).highlight(date)
                            else string(R.string.repayment_overdue_near_write_off_no_date)
                        }
                        OverdueStatus.HARDSHIP -> {
                            text.text = string(R.string.message_overdue_payment_hardship)
                        }
                        else -> {
                            text.text = string(R.string.message_overdue_payment, amount).highlight(amount)
                        }
                    }

                }
            }

            // The logo and the second line belong only to a problematic INDEBTED card, so any
            // other card hides them.
            indebtedLogo.visibility = if (status == RepaymentCardStatus.PROBLEMATIC && overdueState == OverdueStatus.INDEBTED) View.VISIBLE else View.GONE
            indebtedText.visibility = if (status == RepaymentCardStatus.PROBLEMATIC && overdueState == OverdueStatus.INDEBTED) View.VISIBLE else View.GONE

            // Chat shows for every OVERDUE card and, in any state, for NEAR_WRITE_OFF; FAILED with
            // NEAR_WRITE_OFF shows it, FAILED with HARDSHIP hides it.
            buttonChat.isVisible = state == RepaymentState.OVERDUE || overdueState == OverdueStatus.NEAR_WRITE_OFF
            // Visible for OVERDUE with WRITE_OFF only when repayViaPayId is true, for OVERDUE with
            // INDEBTED, for every MISSED card and for any state with NEAR_WRITE_OFF; OVERDUE with
            // WRITE_OFF and repayViaPayId false stays hidden although its text was set.
            buttonAction.isVisible = (state == RepaymentState.OVERDUE && overdueState == OverdueStatus.WRITE_OFF && repayViaPayId)
                    || (state == RepaymentState.OVERDUE && overdueState == OverdueStatus.INDEBTED) || state == RepaymentState.MISSED ||
                    overdueState == OverdueStatus.NEAR_WRITE_OFF

            extraText.text = title
            extra.text = amount

            // The partner tag appears only for TRA_HRB products.
            traTag.isVisible = productPartnerCode == ActivitiesItem.ProductPartnerCode.TRA_HRB
        }
    }
}

// The card's views under the names it binds them by (the binding's base names them by position).
private val CardListBaseBinding.constraint get() = rootLayout
private val CardListBaseBinding.card get() = cardView
private val CardListBaseBinding.label get() = valueText
private val CardListBaseBinding.extra get() = titleText
private val CardListBaseBinding.text get() = detailText
private val CardListBaseBinding.indebtedLogo get() = chevronView
private val CardListBaseBinding.indebtedText get() = labelText
private val CardListBaseBinding.traTag get() = footerText
/**
 * Internal, so code elsewhere in the module can reach the two buttons by these names.
 */
internal val CardListBaseBinding.buttonAction get() = primaryButton
internal val CardListBaseBinding.buttonChat get() = secondaryButton
