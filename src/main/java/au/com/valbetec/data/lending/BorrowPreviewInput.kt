package au.com.valbetec.data.lending

import xn.b_2

/**
 * The amount is a whole number, and installments here are Installment items, not
 * BorrowInstallment.
 */
data class BorrowPreviewInput(
    @b_2("amount")
    val amount: Int,
    @b_2("installments")
    val installments: List<Installment>
)
