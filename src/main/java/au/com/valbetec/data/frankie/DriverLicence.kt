/*
 * Carries a driver licence's JSON fields, all nullable; the card number defaults to null when a
 * Kotlin caller omits it.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class DriverLicence(
    @SerializedName("idNumber")
    val idNumber: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("licenceCardNumber")
    val licenceCardNumber: String? = null,
)
