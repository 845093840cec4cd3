/*
 * Holds a user's profile, address and verification flags as Gson reads them from JSON. Each
 * property maps to the key in its annotation, and email, which has none, falls back to its own
 * property name.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any key
 * missing from the JSON leaves an empty string or false.
 */
data class UserDetail(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("mobile")
    val mobile: String = "",
    val email: String = "",
    @SerializedName("dateOfBirth")
    val dateOfBirth: String = "",
    @SerializedName("unitApartmentNumber")
    val unitApartmentNumber: String = "",
    @SerializedName("residentialAddress")
    val residentialAddress: String = "",
    @SerializedName("mobileVerificationSend")
    val mobileVerificationSend: Boolean = false,
    @SerializedName("mobileVerified")
    val mobileVerified: Boolean = false,
    @SerializedName("emailVerified")
    val emailVerified: Boolean = false,
    @SerializedName("requiresMobileVerification")
    val requiresMobileVerification: Boolean = false,
    @SerializedName("canSkipOblaVia")
    val canSkipOblaVia: Boolean = false,
    @SerializedName("signUpSource")
    val signUpSource: String = "",
    @SerializedName("intercomHmac")
    val intercomHmac: String = "",
    @SerializedName("userId")
    val userId: String = ""
)
