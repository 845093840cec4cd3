/*
 * A user's first name, last name and mobile, each a nullable string from JSON.
 */
package au.com.valbetec.data.user

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("firstName") val firstName: String? = "",
    @SerializedName("lastName") val lastName: String? = "",
    @SerializedName("mobile") val mobile: String? = ""
)
