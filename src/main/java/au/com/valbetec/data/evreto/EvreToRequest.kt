/*
 * Request body whose partnerUserId Gson writes under the key productPartnerUserId.
 */
package au.com.valbetec.data.evreto

import com.google.gson.annotations.SerializedName

data class EvreToRequest(
    @SerializedName(value = "productPartnerUserId")
    val partnerUserId: String
)
