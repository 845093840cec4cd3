/*
 * Gson model for the overview card; every field has a default, so any key missing from the JSON
 * keeps a zero or empty value.
 */
package au.com.valbetec.data.dashboard

import com.google.gson.annotations.SerializedName

public data class OverviewCard(
  @SerializedName("numberOfDaysTillPayday")
  val numberOfDaysTillPayday: Int = 0,
  @SerializedName("briviZoEndDate")
  val briviZoEndDate: String = "",
  @SerializedName("allAccountCashBalance")
  val allAccountCashBalance: Double = 0.0,
  @SerializedName("briviZoStartDate")
  val briviZoStartDate: String = ""
)
