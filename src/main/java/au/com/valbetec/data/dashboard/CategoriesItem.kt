package au.com.valbetec.data.dashboard

import com.google.gson.annotations.SerializedName

/**
 * All fields are non-null; omitted ones default to zero or empty strings.
 */
public data class CategoriesItem(
  @SerializedName("totalAmount")
  val totalAmount: Double = 0.0,
  @SerializedName("categoryAmount")
  val categoryAmount: Double = 0.0,
  @SerializedName("iconUrl")
  val iconUrl: String = "",
  @SerializedName("categoryTitle")
  val categoryTitle: String = "",
  @SerializedName("categoryCode")
  val categoryCode: String = "",
  @SerializedName("categoryId")
  val categoryId: Int = 0
) {
  /** Set by the categories list on the tapped row, for the screen it opens; not part of the JSON. */
  @Transient
  var isSelected: Boolean? = null
}
