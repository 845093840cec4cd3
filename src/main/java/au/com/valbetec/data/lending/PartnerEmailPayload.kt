package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * PartnerEmailPayload model
 *
 * @property requestModelType
 */
data class PartnerEmailPayload(
    @SerializedName("requestModelType") val requestModelType: String,
)
