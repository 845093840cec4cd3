package au.com.valbetec.data.frankie

import json.JsonFieldName

/**
 * Every field is nullable with no default, and the expiry date is split into separate day, month
 * and year.
 */
public data class MedicareCard(
  @field:JsonFieldName("idNumber") public val idNumber: String?,
  @field:JsonFieldName("color") public val color: String?,
  @field:JsonFieldName("positionOnCard") public val positionOnCard: String?,
  @field:JsonFieldName("validToDay") public val validToDay: Int?,
  @field:JsonFieldName("validToMonth") public val validToMonth: Int?,
  @field:JsonFieldName("validToYear") public val validToYear: Int?
)
