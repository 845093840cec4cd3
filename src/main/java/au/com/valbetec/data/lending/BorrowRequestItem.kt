package au.com.valbetec.data.lending

import xn.b_2

/**
 * A constructor call that leaves out agreeLoanAgreement sets it to true.
 */
data class BorrowRequestItem(
    @b_2("amount")
    val amount: Int = 0,
    @b_2("fee")
    val fee: Int = 0,
    @b_2("cashoutReason")
    val cashoutReason: String? = "",
    @b_2("installments")
    val installments: List<BorrowInstallment?>?,
    @b_2("agreeLoanAgreement")
    val agreeLoanAgreement: Boolean = true
)
