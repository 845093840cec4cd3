package app.lending

import time.TimeLeft

/**
 * This loan status is for an application in progress: the current step out of totalSteps, and the
 * time left.
 */
data class Resume(
    val currentStep: Int,
    val totalSteps: Int,
    val timeLeft: TimeLeft
): LoanStatus
