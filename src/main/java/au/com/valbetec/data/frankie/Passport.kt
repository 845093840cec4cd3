/*
 * Holds a passport's number and country as nullable Gson-mapped fields.
 */
package au.com.valbetec.data.frankie

import com.google.gson.annotations.SerializedName

public data class Passport(
  @field:SerializedName("idNumber") public val idNumber: String?,
  @field:SerializedName("country") public val country: String?
)
