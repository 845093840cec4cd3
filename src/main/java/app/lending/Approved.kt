package app.lending

import time.Timestamp

/**
 * This loan status holds the approved amount and the time that approval expires.
 */
data class Approved(
    val amount: Int,
    val expiresAt: Timestamp
): LoanStatus
