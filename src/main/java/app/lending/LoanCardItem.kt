/*
 * Renders one lending dashboard card whose buttons, badges, texts and progress bar all follow the
 * loan status it holds. bind casts the binding to the shared form binding and reaches its views
 * through the private aliases at the end of the file. It first switches each view's visibility by
 * status, then fills the badge, step label, footer, title and progress from the same status.
 * Status values are matched both by type checks and by equality with singleton INSTANCE objects.
 * Every view is set on each bind, so a reused view holder keeps nothing from the card it showed
 * before.
 */
package app.lending

import android.os.Build
import android.text.Html
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.L4LCard.State.Review
import org.joda.time.format.DateTimeFormatter as DatePrinter
import adapters.BudgetViewHolder
import app.databinding2.CashOutFormBinding
import androidx.databinding.ViewDataBinding
import org.joda.time.format.DateTimeFormatterBuilder as FormatterBuilder
import items.LendingDashboardItem
import java.util.Locale

class LoanCardItem(
    @JvmField val loanRef: String?,
    @JvmField val state: LoanStatus
) : LendingDashboardItem() {

    override val layoutId = R.layout.layout_l4l_card
    /**
     * Every card reports this same fixed id, whatever its loanRef or state.
     */
    override val id = 1279933256L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        (binding as CashOutFormBinding).apply {

            // This check compares exact classes, so a subclass of one of these four statuses would
            // not match, unlike the `is` checks below.
            textPersonalLoan.isVisible = listOf(
                ReferredStatus::class,
                Approved::class,
                ExpiredStatus::class,
                PendingDisbursementStatus::class
            ).contains(state::class)
            badgeLeading.isVisible = state is StartStatus
            buttonApply.isVisible = state is StartStatus
            buttonView.isVisible = state is StartStatus
            badgeTrailingPendingDisbursement.isVisible = state is PendingDisbursementStatus
            badgeTrailingApproved.isVisible = state is Approved
            buttonApprove.isVisible = state is Approved
            // Review here is the L4LCard.State type, and its progress values are set further down.
            progressStep.isVisible = state is Resume || state is ReferredStatus || state is Review
            textStepLabel.isVisible = state is Resume || state is Review
            buttonResume.isVisible = state is Resume
            buttonContact.isVisible = state is ReferredStatus || state is PendingDisbursementStatus
            buttonChat.isVisible = state is RejectedStatus
            buttonStartNewApplication.isVisible = state is ExpiredStatus
            buttonReviewAndSubmit.isVisible = state is Review

            // Clearing the drawable when the status is not StartStatus removes an image left by an
            // earlier bind.
            val badgeRes = if (state == StartStatus.INSTANCE) R.drawable.resource_new else null
            if (badgeRes != null) {
                badgeLeading.setImageResource(badgeRes)
            } else {
                badgeLeading.setImageDrawable(null)
            }
            // Resume fills step_x_of_y with currentStep and totalSteps. States that hide the label
            // get an empty string, so stale text does not linger.
            textStepLabel.text = when (state) {
                is Resume -> root.context.getString(R.string.step_x_of_y, state.currentStep, state.totalSteps)
                is Review -> root.context.getString(R.string.l4l_review_and_submit_label)
                else -> ""
            }
            // The Java status objects are no sealed set: the expired card is the else branch.
            footerText.text = when (state) {
                // Branches are tried top down, and the singleton statuses match by equality with
                // their INSTANCE.
                StartStatus.INSTANCE -> root.context.getString(R.string.l4l_card_title)
                ReferredStatus.INSTANCE -> root.context.getString(R.string.l4l_referred_title)
                RejectedStatus.INSTANCE -> root.context.getString(R.string.l4l_rejected_title)
                is Resume -> root.context.getString(R.string.personal_loan_application)
                is Review -> root.context.getString(R.string.personal_loan_application)
                is Approved -> root.context.getString(R.string.l4l_approved_title)
                PendingDisbursementStatus.INSTANCE -> root.context.getString(R.string.l4l_pending_disbursement_title)
                else -> root.context.getString(R.string.l4l_expired_title)
            }
            // For Resume and Review, a timeLeft of 5,400,000 ms divides to 1, which picks the
            // plural form for 1 and fills the count. The integer division drops the extra half
            // hour. The quantity is passed as an Int and the shown count as a Long.
            titleText.text = when (state) {
                StartStatus.INSTANCE -> root.context.getString(R.string.l4l_card_description)
                ReferredStatus.INSTANCE -> root.context.getString(R.string.l4l_referred_description)
                RejectedStatus.INSTANCE -> root.context.getString(R.string.l4l_rejected_description)
                is Approved -> {
                    // The amount and the expiry date are formatted into the string. The shared
                    // formatter is localized to the device's current default locale at each bind.
                    val description = root.context.getString(
                        R.string.l4l_approved_description,
                        state.amount,
                        dateFormat.withLocale(Locale.getDefault()).print(state.expiresAt)
                    )
                    // The flags overload of fromHtml exists from API 24. Older releases fall back
                    // to the single-argument form.
                    if (Build.VERSION.SDK_INT >= 24) {
                        Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(description)
                    }
                }
                // Remaining time is shown in whole hours
                is Resume -> root.context.resources.getQuantityString(
                    R.plurals.resume_application_description,
                    (state.timeLeft.millis / 3600000L).toInt(),
                    state.timeLeft.millis / 3600000L
                )
                is Review -> root.context.resources.getQuantityString(
                    R.plurals.resume_application_description,
                    (state.timeLeft.millis / 3600000L).toInt(),
                    state.timeLeft.millis / 3600000L
                )
                PendingDisbursementStatus.INSTANCE -> root.context.getString(R.string.l4l_pending_disbursement_description)
                else -> root.context.getString(R.string.l4l_expired_description)
            }
            // The max is set before the progress because a ProgressBar clamps progress to its
            // current max. Resume uses its own step count, Review and Referred use a fixed scale
            // of 10, and all other states use 0.
            progressStep.max = when (state) {
                is Resume -> state.totalSteps
                is Review, ReferredStatus.INSTANCE -> 10
                else -> 0
            }
            progressStep.apply {
                // The true argument animates the change. Review sits at 7 of 10, Referred at 9 of
                // 10, and Resume at its current step.
                setProgressCompat(
                    when (state) {
                        is Resume -> state.currentStep
                        is Review -> 7
                        ReferredStatus.INSTANCE -> 9
                        else -> 0
                    },
                    true
                )
            }
        }
    }

    /**
     * Joda formatters are immutable, and withLocale returns a new one, so all cards share this
     * instance without changing it.
     */
    companion object {
        /**
         * Exposes the formatter to Java callers as a static field.
         */
        @JvmField
        val dateFormat: DatePrinter = FormatterBuilder()
            .appendPattern("d MMMM YYYY")
            .toFormatter()
    }
}

// The card's views under the names this file gives them, held by the shared form binding under its own.
private val CashOutFormBinding.badgeLeading get() = startImage
private val CashOutFormBinding.badgeTrailingApproved get() = middleImage
private val CashOutFormBinding.badgeTrailingPendingDisbursement get() = endImage
private val CashOutFormBinding.buttonApply get() = primaryButton
private val CashOutFormBinding.buttonApprove get() = secondaryButton
private val CashOutFormBinding.buttonChat get() = tertiaryButton
private val CashOutFormBinding.buttonContact get() = quaternaryButton
private val CashOutFormBinding.buttonResume get() = quinaryButton
private val CashOutFormBinding.buttonReviewAndSubmit get() = actionButton
private val CashOutFormBinding.buttonStartNewApplication get() = closeButton
private val CashOutFormBinding.buttonView get() = helpButton
/**
 * setProgressCompat is called through this alias, so the bound view must be a Material progress
 * indicator.
 */
private val CashOutFormBinding.progressStep get() = progressIndicator
private val CashOutFormBinding.textPersonalLoan get() = subtitleText
private val CashOutFormBinding.textStepLabel get() = captionText
