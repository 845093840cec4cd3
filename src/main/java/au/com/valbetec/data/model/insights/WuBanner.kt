/*
 * Gson-mapped banner content: title and subtitle strings, each paired with a bold variant, plus an
 * action URL and a pop-up flag.
 */
package au.com.valbetec.data.model.insights

import com.google.gson.annotations.SerializedName

data class WuBanner(
    @SerializedName("showCashOutPopUp")
    val showCashOutPopUp: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("titleBold")
    val titleBold: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("subtitleBold")
    val subtitleBold: String,
    @SerializedName("actionUrl")
    val actionUrl: String,
)
