package au.com.valbetec.data.lending

import app.payload.LendingResponseBase
import json.JsonFieldName

/**
 * financialLoanId is a non-null Int added to the LendingResponseBase fields.
 */
data class TraCashOutResponse(
    @JsonFieldName("financialLoanId")
    val financialLoanId: Int
): LendingResponseBase()
