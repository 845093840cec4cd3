/*
 * Gson holder for the list of repayments under the repayments key.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class RepaymentOptions(
    @field:SerializedName("repayments")
    val repayments: List<Repayments>
)
