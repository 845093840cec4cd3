package au.com.valbetec.data.frankie

import xn.b_2

/**
 * Serves as both the current and the previous address; every part, postCode included, is a
 * nullable String.
 */
data class KYCResidentialAddress(
    @b_2("unitNumber")
    val unitNumber: String?,
    @b_2("streetNumber")
    val streetNumber: String?,
    @b_2("streetName")
    val streetName: String?,
    @b_2("streetType")
    val streetType: String?,
    @b_2("suburb")
    val suburb: String?,
    @b_2("state")
    val state: String?,
    @b_2("postCode")
    val postCode: String?,
    @b_2("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
