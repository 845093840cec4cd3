/*
 * Gson model of a link, action, description and title; only action is mutable, and only title is
 * nullable.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class UserAction(
    @SerializedName("link")
    val link: String = "",
    @SerializedName("action")
    var action: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("title")
    val title: String? = ""
)
