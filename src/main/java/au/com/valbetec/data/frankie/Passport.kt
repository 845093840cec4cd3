package au.com.valbetec.data.frankie

import json.JsonFieldName

/**
 * Both fields are nullable with no defaults, so each must be passed explicitly.
 */
public data class Passport(
  @field:JsonFieldName("idNumber") public val idNumber: String?,
  @field:JsonFieldName("country") public val country: String?
)
