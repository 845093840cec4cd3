/*
 * Maps a loan application's status and timestamps to the dashboard's LoanStatus, using now for
 * elapsed-time checks. Drafts show review or resume progress, and approved or disbursed loans show
 * an amount and a date. Declined and expired loans show their status only within a set period.
 * Missing data and all other statuses fall back to StartStatus.INSTANCE.
 */
package app.lending.dashboard

import app.datetime.Interval
import datetime.Timestamp
import app.logging.LogTrees
import app.lending.ApprovedStatus
import app.lending.ExpiredStatus
import app.lending.LoanStatus
import app.lending.PendingDisbursementStatus
import app.lending.ReferredStatus
import app.lending.RejectedStatus
import app.lending.Resume
import app.lending.StartStatus
import au.com.melnorel.flutterutils.LoanApplicationDetail
import au.com.melnorel.flutterutils.LoanApplicationStatus
import au.com.valbetec.home.lending.adapteritems.dashboard.L4LCard

fun LoanApplicationDetail.stateFor(now: Timestamp): LoanStatus =
    when (status) {
        LoanApplicationStatus.DRAFT -> {
            // The creation time is shifted by startedOffset before the interval is built, and a
            // null createdAt stays null.
            val createdAt = this.createdAt?.plus(ActiveEvent.startedOffset)
            val duration = Interval(now, createdAt)
            if (resumeStep == LoanApplicationDetail.ResumeStep.Review) {
                L4LCard.State.Review(duration)
            } else {
                // A non-review step gives a one-based position, e.g. order 2 gives step 3 of
                // resumeSteps.size. A null resumeStep makes this null, so the elvis below yields
                // StartStatus.
                resumeStep?.let { resumeStep ->
                    val step = resumeStep.order + 1
                    val total = ResumeStepTable.resumeSteps.size
                    Resume(step, total, duration)
                }
            } ?: StartStatus.INSTANCE
        }
        LoanApplicationStatus.APPROVED, LoanApplicationStatus.DISBURSED -> {
            val maybeDisbursalDate = approvedAt?.plus(ActiveEvent.approvedOffset)
            if (maybeDisbursalDate != null) {
                // The amount is converted with toInt and then divided by 100, so the fraction is
                // dropped, e.g. 12345 gives 123. A null amount gives 0.
                ApprovedStatus(
                    loanAmount?.toInt()?.div(100) ?: 0,
                    maybeDisbursalDate,
                )
            } else {
                // Without approvedAt there is no date to show, so the mismatch is logged and the
                // card falls back to start.
                LogTrees.logError(
                    IllegalStateException(
                        "Expected LoanApplicationDetail.approvedAt to be not null for " +
                            "State $status",
                    ),
                )
                StartStatus.INSTANCE
            }
        }
        LoanApplicationStatus.DECLINED -> {
            // since is the time from the last update to now, measured in rejectedPeriod. At zero
            // or below the rejection is still shown, and after that the card returns to start.
            val since = Interval(updatedAt, now).amountIn(ActiveEvent.rejectedPeriod)
            if (since <= 0) RejectedStatus.INSTANCE else StartStatus.INSTANCE
        }
        LoanApplicationStatus.EXPIRED -> {
            val since = Interval(updatedAt, now).amountIn(ActiveEvent.expiredPeriod)
            if (since <= 0) ExpiredStatus.INSTANCE else StartStatus.INSTANCE
        }
        LoanApplicationStatus.PENDING_DISBURSEMENT -> PendingDisbursementStatus.INSTANCE
        LoanApplicationStatus.REFERRED -> ReferredStatus.INSTANCE
        // Unlisted statuses also map to start.
        LoanApplicationStatus.UNSPECIFIED,
        LoanApplicationStatus.SUBMITTED,
        -> StartStatus.INSTANCE
        else -> StartStatus.INSTANCE
    }
