package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A consent (CDR) connection: the address the user opens to give or change consent.
 */
data class CDRConnectionResponse(
    @SerializedName("connection")
    val connection: String?
)
