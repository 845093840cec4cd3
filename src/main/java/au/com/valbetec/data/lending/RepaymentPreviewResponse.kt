package au.com.valbetec.data.lending

import json.JsonFieldName
import app.payload.LendingResponseBase

/**
 * Adds request, preview and feedback fields to LendingResponseBase; none are declared nullable.
 */
data class RepaymentPreviewResponse(
    @field:JsonFieldName("request")
    val request: InstallmentRequest,

    @field:JsonFieldName("previewInformation")
    val previewInformation: PreviewInformation,

    @field:JsonFieldName("others")
    val others: RequestCashoutFeedback
) : LendingResponseBase()
