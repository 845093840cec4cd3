/*
 * Personal details for KYC: three name parts, date of birth kept as a string, and a middle-name
 * display flag also held as a nullable string.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

/**
 * Both editability flags default to true and the redo flag to false when a Kotlin caller leaves
 * them out.
 */
data class KYCUserDetail(
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("middleName")
    val middleName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("showMiddleName")
    val showMiddleName: String?,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String?,
    @SerializedName("isFirstNameEditable")
    val firstNameEditable: Boolean = true,
    @SerializedName("isDobEditable")
    val dobEditable: Boolean = true,
    @SerializedName("isRedoKyc")
    val isRedoKyc: Boolean = false,
)
