package au.com.valbetec.data.model.user

import serialization.JsonFieldName

/**
 * Only industry is nullable; the other two fields cannot hold null.
 */
data class Employer(
    @JsonFieldName("industry") val industry: String? = "",
    @JsonFieldName("employmentType") val employmentType: String = "",
    @JsonFieldName("employerName") val employerName: String = ""
)
