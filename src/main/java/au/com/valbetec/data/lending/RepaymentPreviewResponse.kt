/*
 * Bundles the installment request, preview information and cashout feedback, and extends
 * LendingResponseBase so it can be used wherever that type is expected.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName
import app.payload.LendingResponseBase

data class RepaymentPreviewResponse(
    @field:SerializedName("request")
    val request: InstallmentRequest,

    @field:SerializedName("previewInformation")
    val previewInformation: PreviewInformation,

    @field:SerializedName("others")
    val others: RequestCashoutFeedback
) : LendingResponseBase()
