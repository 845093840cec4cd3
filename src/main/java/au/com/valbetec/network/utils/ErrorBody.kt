/*
 * Gson maps one error entry: its code, a brief message and a detailed message.
 */
package au.com.valbetec.network.utils

import com.google.gson.annotations.SerializedName

data class ErrorBody(@SerializedName("code") val code: String,
                     @SerializedName("briefMessage") val briefMessage: String,
                     @SerializedName("detailMessage") val detailMessage: String
)
