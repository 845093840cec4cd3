/*
 * Request body with one field, serialized under the JSON key "email".
 */
package au.com.valbetec.network.api.models

import com.google.gson.annotations.SerializedName

data class EmailRequest(
    @field:SerializedName("email")
    val email: String,
)
