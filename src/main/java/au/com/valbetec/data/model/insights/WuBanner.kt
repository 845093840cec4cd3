package au.com.valbetec.data.model.insights

import serialization.JsonFieldName

/**
 * Title and subtitle each keep their bold part as a separate string.
 */
data class WuBanner(
    @JsonFieldName("showCashOutPopUp")
    val showCashOutPopUp: Boolean,
    @JsonFieldName("title")
    val title: String,
    @JsonFieldName("titleBold")
    val titleBold: String,
    @JsonFieldName("subtitle")
    val subtitle: String,
    @JsonFieldName("subtitleBold")
    val subtitleBold: String,
    @JsonFieldName("actionUrl")
    val actionUrl: String,
)
