/*
 * Extends LendingResponseBase with an integer financialLoanId read from the JSON key of the same
 * name.
 */
package au.com.valbetec.data.lending

import app.payload.LendingResponseBase
import com.google.gson.annotations.SerializedName

data class TraCashOutResponse(
    @SerializedName("financialLoanId")
    val financialLoanId: Int
): LendingResponseBase()
