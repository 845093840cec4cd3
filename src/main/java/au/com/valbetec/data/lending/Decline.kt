/*
 * Mutable decline details mapped by Gson; the text fields default to empty strings and
 * declineReason defaults to DeclineReason.UNKNOWN.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class Decline(
    @SerializedName("declineTitle")
    var declineTitle: String? = "",
    @SerializedName("declineDescription")
    var declineDescription: String? = "",
    @SerializedName("declineReason")
    var declineReason: DeclineReason = DeclineReason.UNKNOWN,
    @SerializedName("learnMoreLink")
    var learnMoreLink: String? = ""
)
