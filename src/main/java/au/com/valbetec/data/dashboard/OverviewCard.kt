package au.com.valbetec.data.dashboard

import xn.b_2

/**
 * Dates are plain strings; omitted fields default to zero or empty.
 */
public data class OverviewCard(
  @b_2("numberOfDaysTillPayday")
  val numberOfDaysTillPayday: Int = 0,
  @b_2("briviZoEndDate")
  val briviZoEndDate: String = "",
  @b_2("allAccountCashBalance")
  val allAccountCashBalance: Double = 0.0,
  @b_2("briviZoStartDate")
  val briviZoStartDate: String = ""
)
