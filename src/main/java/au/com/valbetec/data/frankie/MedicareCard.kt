/*
 * Holds Medicare card details for Gson, with every field nullable so a missing JSON key leaves
 * null, and expiry split into day, month and year.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

public data class MedicareCard(
  @field:SerializedName("idNumber") public val idNumber: String?,
  @field:SerializedName("color") public val color: String?,
  @field:SerializedName("positionOnCard") public val positionOnCard: String?,
  @field:SerializedName("validToDay") public val validToDay: Int?,
  @field:SerializedName("validToMonth") public val validToMonth: Int?,
  @field:SerializedName("validToYear") public val validToYear: Int?
)
