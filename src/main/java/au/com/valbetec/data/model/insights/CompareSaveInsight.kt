/*
 * Gson-mapped insight data: a visibility flag and three URL strings, each read from the JSON key
 * of the same name.
 */
package au.com.valbetec.data.model.insights

import com.google.gson.annotations.SerializedName

data class CompareSaveInsight(
    @SerializedName("visibility")
    val visibility: Boolean,
    @SerializedName("energyUrl")
    val energyUrl: String,
    @SerializedName("internetUrl")
    val internetUrl: String,
    @SerializedName("mobileUrl")
    val mobileUrl: String,
)
