package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * What the backend hands out to start a bank connection: the user's token at the bank-data
 * provider, and the connection it set up.
 */
data class ConnectionTokenResponse(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("basiqToken")
    val basiqToken: String = "",
    @SerializedName("connectionId")
    val connectionId: String? = null,
    @SerializedName("connectionToken")
    val connectionToken: String? = null,
    @SerializedName("connectionReference")
    val connectionReference: String? = null
)
