package au.com.melnorel.flutterutils

import serialization.JsonFieldName

/**
 * Every field is a nullable String. Unlike LoanApplicationDetail, createdAt and updatedAt here are
 * not Timestamp.
 */
data class LoanInfoItem(
  @JsonFieldName("type") val type: String?,
  @JsonFieldName("subtype") val subtype: String?,
  @JsonFieldName("value") val value: String?,
  @JsonFieldName("frequency") val frequency: String?,
  @JsonFieldName("description") val description: String?,
  @JsonFieldName("createdAt") val createdAt: String?,
  @JsonFieldName("updatedAt") val updatedAt: String?,
)
