package app.lending

/** A repayment card's style (LoanRepaymentItem): due, being debited, missed, or failed / near write-off. */
internal enum class RepaymentCardStatus { NORMAL, PROCESSING, WARNING, PROBLEMATIC }
