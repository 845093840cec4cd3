package au.com.valbetec.data.model.user

import serialization.JsonFieldName

/**
 * keyChanges, links and documentTypes have no defaults; isDismissible is false unless set.
 */
data class MaterialChange (
    @JsonFieldName("title") val title: String = "",
    @JsonFieldName("subtitle") val subtitle: String = "",
    @JsonFieldName("keyChanges") val keyChanges: List<String>,
    @JsonFieldName("description") val description: String = "",
    @JsonFieldName("links") val links: Map<String, String>,
    @JsonFieldName("isDismissible") val isDismissible: Boolean = false,
    @JsonFieldName("documentTypes") val documentTypes: List<String>
)
