package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * Key fullyMaskedNumber maps to fullMaskedNumber, and validBankAccount maps to isValidBankAccount.
 */
data class BankAccountLending(
    @SerializedName("maskedNumber")
    val maskedNumber: String?,
    @SerializedName("fullyMaskedNumber")
    val fullMaskedNumber: String?,
    @SerializedName("bsb")
    val bsb: String?,
    @SerializedName("institutionId")
    val institutionId: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("validBankAccount")
    val isValidBankAccount: Boolean,
    /** The account's name, as the payout account was given (the repayment confirmation names it). */
    @SerializedName("accountName")
    val name: String? = null,
)
