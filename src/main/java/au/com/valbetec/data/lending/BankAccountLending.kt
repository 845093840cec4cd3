package au.com.valbetec.data.lending

import xn.b_2

/**
 * Key fullyMaskedNumber maps to fullMaskedNumber, and validBankAccount maps to isValidBankAccount.
 */
data class BankAccountLending(
    @b_2("maskedNumber")
    val maskedNumber: String?,
    @b_2("fullyMaskedNumber")
    val fullMaskedNumber: String?,
    @b_2("bsb")
    val bsb: String?,
    @b_2("institutionId")
    val institutionId: String?,
    @b_2("productType")
    val productType: String?,
    @b_2("validBankAccount")
    val isValidBankAccount: Boolean
)
