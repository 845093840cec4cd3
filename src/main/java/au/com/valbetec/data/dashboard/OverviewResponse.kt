package au.com.valbetec.data.dashboard

import au.com.valbetec.data.categories.TransactionsItem
import xn.b_2

/**
 * Omitted lists default to empty rather than null, but null may still be passed, so readers must
 * handle both cases.
 */
public data class OverviewResponse(
  @b_2("lastSuccessfulUpdatedAtUtc")
  val lastSuccessfulUpdatedAtUtc: String? = null,
  @b_2("currentDateTimeUtc")
  val currentDateTimeUtc: String? = null,
  @b_2("seasonEventName")
  val seasonEventName: String? = null,
  @b_2("seasonEventEndDate")
  val seasonEventEndDate: String? = null,
  @b_2("overviewCard")
  val overviewCard: OverviewCard? = null,
  @b_2("recentTransactions")
  val recentTransactions: List<TransactionsItem>? = mutableListOf(),
  @b_2("upcomingBills")
  val upcomingBills: List<UpcomingBill>? = mutableListOf(),
  @b_2("topCategoriesAmount")
  val topCategoriesAmount: List<CategoriesItem>? = mutableListOf(),
  @b_2("promotion")
  val promotion: Promotion? = null
)
