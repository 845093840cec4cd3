package au.com.valbetec.data.model.user

import json.JsonFieldName

/**
 * Every property has a default, so UserDetail() builds with no arguments. An unset text field is
 * an empty string and an unset flag is false, never null, so callers test for empty rather than
 * null.
 */
data class UserDetail(
    @JsonFieldName("firstName")
    val firstName: String = "",
    @JsonFieldName("lastName")
    val lastName: String = "",
    @JsonFieldName("mobile")
    val mobile: String = "",
    val email: String = "",
    @JsonFieldName("dateOfBirth")
    val dateOfBirth: String = "",
    @JsonFieldName("unitApartmentNumber")
    val unitApartmentNumber: String = "",
    @JsonFieldName("residentialAddress")
    val residentialAddress: String = "",
    @JsonFieldName("mobileVerificationSend")
    val mobileVerificationSend: Boolean = false,
    @JsonFieldName("mobileVerified")
    val mobileVerified: Boolean = false,
    @JsonFieldName("emailVerified")
    val emailVerified: Boolean = false,
    @JsonFieldName("requiresMobileVerification")
    val requiresMobileVerification: Boolean = false,
    @JsonFieldName("canSkipOblaVia")
    val canSkipOblaVia: Boolean = false,
    @JsonFieldName("signUpSource")
    val signUpSource: String = "",
    @JsonFieldName("intercomHmac")
    val intercomHmac: String = ""
)
