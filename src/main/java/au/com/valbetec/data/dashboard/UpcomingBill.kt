/*
 * Gson model for one upcoming bill in the overview response, with its amount, due date, merchant
 * details and category.
 */
package au.com.valbetec.data.dashboard

import com.google.gson.annotations.SerializedName

public data class UpcomingBill(
  @SerializedName("amount")
  val amount: Double = 0.0,
  @SerializedName("dueDate")
  val dueDate: String? = "",
  @SerializedName("description")
  val description: String? = "",
  @SerializedName("merchant")
  val merchant: String? = "",
  @SerializedName("daysToDueDate")
  val daysToDueDate: Int = 0,
  @SerializedName("merchantLogoUrl")
  val merchantLogoUrl: String? = "",
  @SerializedName("recurringFrequency")
  val recurringFrequency: String = "",
  @SerializedName("categoryTitle")
  val categoryTitle: String? = "",
  @SerializedName("categoryCode")
  val categoryCode: String = ""
)
