package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Same shape as TurnOnLocation; every field falls back to an empty string.
 */
data class UploadRecentTimesheet(
    @JsonFieldName("link")
    val link: String = "",
    @JsonFieldName("description")
    val description: String = "",
    @JsonFieldName("title")
    val title: String = "")
