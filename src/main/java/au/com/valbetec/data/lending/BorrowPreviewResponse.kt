package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The preview of a cash-out with the chosen installments, and the loan agreement to accept.
 */
data class BorrowPreviewResponse(
    @SerializedName("preview")
    val preview: Preview,
    @SerializedName("agreement")
    val agreement: Agreement,
    /** Whether the cash-out asks for feedback after its result, as the tax refund advance's preview says it. */
    @SerializedName("others")
    val others: RequestCashoutFeedback? = null,
) {
    data class Preview(
        @SerializedName("fee")
        val fee: Double,
        @SerializedName("installments")
        val installments: List<Installment>,
        @SerializedName("promotion")
        val promotion: PromotionBlock?
    )

    data class PromotionBlock(
        @SerializedName("title")
        val title: String?,
        @SerializedName("body")
        val body: String?
    )

    data class Agreement(
        @SerializedName("content")
        val content: String
    )
}
