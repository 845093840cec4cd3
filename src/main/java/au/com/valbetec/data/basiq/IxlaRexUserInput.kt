/*
 * Maps the hyphenated mfa-response JSON key onto mfaResponse, a list of strings.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

data class IxlaRexUserInput(
    @SerializedName("mfa-response")
    val mfaResponse: List<String>
)
