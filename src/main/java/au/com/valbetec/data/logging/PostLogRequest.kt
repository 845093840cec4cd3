package au.com.valbetec.data.logging

import com.google.gson.annotations.SerializedName

/**
 * One log entry sent to the backend.
 */
data class PostLogRequest(
    @SerializedName("type")
    val type: LogType,
    @SerializedName("message")
    val message: String
)
