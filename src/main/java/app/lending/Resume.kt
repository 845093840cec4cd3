/*
 * Loan status giving progress as current and total steps, plus remaining time.
 */
package app.lending

import app.datetime.Interval as TimeLeft

data class Resume(
    @JvmField val currentStep: Int,
    val totalSteps: Int,
    val timeLeft: TimeLeft
): LoanStatus
