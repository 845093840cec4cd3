/*
 * Loan status holding the approved amount and when the approval expires.
 */
package app.lending

import datetime.Timestamp

data class Approved(
    @JvmField val amount: Int,
    val expiresAt: Timestamp
): LoanStatus
