/*
 * Gson-mapped identity document details, with every field a string.
 */
package au.com.valbetec.data.model.kyc

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Kotlin generates a no-argument constructor and Gson
 * leaves absent keys as "".
 */
data class Kyc(
    @SerializedName("passportNumber")
    val passportNumber: String = "",
    @SerializedName("driverLicenceState")
    val driverLicenceState: String = "",
    @SerializedName("dateOfBirth")
    val dateOfBirth: String = "",
    @SerializedName("driverLicenceNumber")
    val driverLicenceNumber: String = "",
    @SerializedName("passportCountry")
    val passportCountry: String = ""
)
