package au.com.valbetec.data.dashboard

import xn.b_2

/**
 * All fields are non-null; omitted ones default to zero or empty strings.
 */
public data class CategoriesItem(
  @b_2("totalAmount")
  val totalAmount: Double = 0.0,
  @b_2("categoryAmount")
  val categoryAmount: Double = 0.0,
  @b_2("iconUrl")
  val iconUrl: String = "",
  @b_2("categoryTitle")
  val categoryTitle: String = "",
  @b_2("categoryCode")
  val categoryCode: String = "",
  @b_2("categoryId")
  val categoryId: Int = 0
)
