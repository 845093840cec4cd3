package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The account a cash-out is paid into, as the preview shows it.
 */
data class BankAccountMaskeNumber(
    @SerializedName("maskedNumber")
    val maskedNumber: String?,
    @SerializedName("bsb")
    val bsb: String?
)
