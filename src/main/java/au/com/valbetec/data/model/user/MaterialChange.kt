/*
 * Gson-mapped notice: title, subtitle and description text, key changes, a string-to-string link
 * map, a dismissible flag and document type names.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

/**
 * keyChanges, links and documentTypes have no defaults, so Kotlin callers must always supply them.
 */
data class MaterialChange (
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("keyChanges") val keyChanges: List<String>,
    @SerializedName("description") val description: String = "",
    @SerializedName("links") val links: Map<String, String>,
    @SerializedName("isDismissible") val isDismissible: Boolean = false,
    @SerializedName("documentTypes") val documentTypes: List<String>
)
