package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The product partner's repayment plan for an amount: the model type to ask the summary with,
 * and the repayment dates.
 */
data class ProductPartnerRepaymentResponse(
    @SerializedName("repaymentType")
    val repaymentType: String,
    @SerializedName("repaymentDates")
    val repaymentDates: List<String?>
)
