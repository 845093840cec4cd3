package au.com.valbetec.data.dashboard

import xn.b_2

/**
 * amount, daysToDueDate, recurringFrequency and categoryCode are non-null; the other strings may
 * be null despite defaulting to empty.
 */
public data class UpcomingBill(
  @b_2("amount")
  val amount: Double = 0.0,
  @b_2("dueDate")
  val dueDate: String? = "",
  @b_2("description")
  val description: String? = "",
  @b_2("merchant")
  val merchant: String? = "",
  @b_2("daysToDueDate")
  val daysToDueDate: Int = 0,
  @b_2("merchantLogoUrl")
  val merchantLogoUrl: String? = "",
  @b_2("recurringFrequency")
  val recurringFrequency: String = "",
  @b_2("categoryTitle")
  val categoryTitle: String? = "",
  @b_2("categoryCode")
  val categoryCode: String = ""
)
