package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * After an email change: a custom sign-in token for the user's new identity.
 */
data class EmailUpdateResponse(
    @SerializedName("token")
    val token: String
)
