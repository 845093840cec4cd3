/*
 * Models a connection update reply that pairs the institution's field captions with an access
 * token, its lifetime and the URL and content type for calling the API.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null, and the three captions line up with the password, security code and
 * secondary login fields in BankUserDataInput.
 */
data class ConnectionUpdateResponse(
        @SerializedName("institutionId")
        val institutionId: String,
        @SerializedName("shortName")
        val shortName: String,
        @SerializedName("passwordCaption")
        val passwordCaption: String,
        @SerializedName("securityCodeCaption")
        val securityCodeCaption: String,
        @SerializedName("secondaryLoginIdCaption")
        val secondaryLoginIdCaption: String,
        @SerializedName("accessToken")
        val accessToken: String,
        @SerializedName("expiresInSeconds")
        val expiresInSeconds : Int,
        @SerializedName("apiConnectionUrl")
        val apiConnectionUrl: String,
        @SerializedName("apiContentType")
        val apiContentType: String
)
