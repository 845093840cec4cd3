package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * All three fields default to empty strings, so it can be built with no arguments.
 */
data class TurnOnLocation (
    @JsonFieldName("link")
    val link: String = "",
    @JsonFieldName("description")
    val description: String = "",
    @JsonFieldName("title")
    val title: String = ""
)
