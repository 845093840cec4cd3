/*
 * Gson payload carrying a single boolean under the JSON key requestCashoutFeedback.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class RequestCashoutFeedback(
    @SerializedName("requestCashoutFeedback")
    val requestCashoutFeedback: Boolean
)
