/*
 * Gson-mapped employment details; industry is the only nullable field, though it still defaults to
 * "".
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class Employer(
    @SerializedName("industry") val industry: String? = "",
    @SerializedName("employmentType") val employmentType: String = "",
    @SerializedName("employerName") val employerName: String = ""
)
