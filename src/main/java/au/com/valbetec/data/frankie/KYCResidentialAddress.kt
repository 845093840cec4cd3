/*
 * Residential address split into unit, street number, name and type, suburb, state and postcode,
 * all nullable strings; postcode stays a string, so leading zeros survive, and the redo flag
 * defaults to false.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

data class KYCResidentialAddress(
    @SerializedName("unitNumber")
    val unitNumber: String?,
    @SerializedName("streetNumber")
    val streetNumber: String?,
    @SerializedName("streetName")
    val streetName: String?,
    @SerializedName("streetType")
    val streetType: String?,
    @SerializedName("suburb")
    val suburb: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("postCode")
    val postCode: String?,
    @SerializedName("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
