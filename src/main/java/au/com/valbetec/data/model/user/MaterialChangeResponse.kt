/*
 * Wraps a nullable MaterialChange under the JSON key "data".
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class MaterialChangeResponse(
    @SerializedName("data")
    val data: MaterialChange?
)
