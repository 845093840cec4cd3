package au.com.valbetec.data.model.kyc

import serialization.JsonFieldName

/**
 * Every field defaults to an empty string, so an unset identity detail is empty, not null.
 */
data class Kyc(
    @JsonFieldName("passportNumber")
    val passportNumber: String = "",
    @JsonFieldName("driverLicenceState")
    val driverLicenceState: String = "",
    @JsonFieldName("dateOfBirth")
    val dateOfBirth: String = "",
    @JsonFieldName("driverLicenceNumber")
    val driverLicenceNumber: String = "",
    @JsonFieldName("passportCountry")
    val passportCountry: String = ""
)
