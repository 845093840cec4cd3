/*
 * Describes one entry in a loan application's items list. Gson fills each field from its JSON key,
 * and every field is a nullable string, timestamps included.
 */
package au.com.melnorel.flutterutils

import com.google.gson.annotations.SerializedName

data class LoanInfoItem(
  @SerializedName("type") val type: String?,
  @SerializedName("subtype") val subtype: String?,
  @SerializedName("value") val value: String?,
  @SerializedName("frequency") val frequency: String?,
  @SerializedName("description") val description: String?,
  @SerializedName("createdAt") val createdAt: String?,
  @SerializedName("updatedAt") val updatedAt: String?,
)
