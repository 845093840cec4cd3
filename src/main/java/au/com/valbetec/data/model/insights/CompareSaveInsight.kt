package au.com.valbetec.data.model.insights

import serialization.JsonFieldName

/**
 * Carries a visibility flag and one URL each for energy, internet and mobile.
 */
data class CompareSaveInsight(
    @JsonFieldName("visibility")
    val visibility: Boolean,
    @JsonFieldName("energyUrl")
    val energyUrl: String,
    @JsonFieldName("internetUrl")
    val internetUrl: String,
    @JsonFieldName("mobileUrl")
    val mobileUrl: String,
)
