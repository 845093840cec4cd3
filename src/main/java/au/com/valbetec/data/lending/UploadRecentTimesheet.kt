/*
 * Gson model of link, description and title strings; all default to empty, so Kotlin also emits a
 * no-argument constructor.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class UploadRecentTimesheet(
    @SerializedName("link")
    val link: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("title")
    val title: String = "")
