package au.com.valbetec.data.dashboard

import xn.b_2

/**
 * No defaults: all three arguments are required, though each may be null.
 */
public data class Promotion(
  @b_2("message")
  val message: String?,
  @b_2("title")
  val title: String?,
  @b_2("condition")
  val condition: String?
)
