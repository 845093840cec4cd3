package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Only action can be reassigned after construction, and only title may be null.
 */
data class UserAction(
    @JsonFieldName("link")
    val link: String = "",
    @JsonFieldName("action")
    var action: String = "",
    @JsonFieldName("description")
    val description: String = "",
    @JsonFieldName("title")
    val title: String? = ""
)
