package au.com.valbetec.data.frankie

import xn.b_2

/**
 * Every field is nullable, and only licenceCardNumber has a default, so callers may omit it.
 */
data class DriverLicence(
    @b_2("idNumber")
    val idNumber: String?,
    @b_2("state")
    val state: String?,
    @b_2("expiryDate")
    val expiryDate: String?,
    @b_2("licenceCardNumber")
    val licenceCardNumber: String? = null,
)
