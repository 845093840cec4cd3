/*
 * Gson model for the whole dashboard overview payload, nesting the card, recent transactions,
 * upcoming bills, top categories and promotion into one response.
 */
package au.com.valbetec.data.dashboard

import au.com.valbetec.data.categories.TransactionsItem
import com.google.gson.annotations.SerializedName

public data class OverviewResponse(
  @SerializedName("lastSuccessfulUpdatedAtUtc")
  val lastSuccessfulUpdatedAtUtc: String? = null,
  @SerializedName("currentDateTimeUtc")
  val currentDateTimeUtc: String? = null,
  @SerializedName("seasonEventName")
  val seasonEventName: String? = null,
  @SerializedName("seasonEventEndDate")
  val seasonEventEndDate: String? = null,
  @SerializedName("overviewCard")
  val overviewCard: OverviewCard? = null,
  @SerializedName("recentTransactions")
  val recentTransactions: List<TransactionsItem>? = mutableListOf(),
  @SerializedName("upcomingBills")
  val upcomingBills: List<UpcomingBill>? = mutableListOf(),
  @SerializedName("topCategoriesAmount")
  val topCategoriesAmount: List<CategoriesItem>? = mutableListOf(),
  @SerializedName("promotion")
  val promotion: Promotion? = null
)
