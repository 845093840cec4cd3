/*
 * Gson model for a promotion message; all three fields are nullable and have no defaults.
 */
package au.com.valbetec.data.dashboard

import com.google.gson.annotations.SerializedName

public data class Promotion(
  @SerializedName("message")
  val message: String?,
  @SerializedName("title")
  val title: String?,
  @SerializedName("condition")
  val condition: String?
)
