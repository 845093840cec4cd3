package au.com.valbetec.data.model.user

import serialization.JsonFieldName

/**
 * data is nullable, so callers must handle a response without a material change.
 */
data class MaterialChangeResponse(
    @JsonFieldName("data")
    val data: MaterialChange?
)
