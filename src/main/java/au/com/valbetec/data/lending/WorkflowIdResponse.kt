/*
 * Gson model of a workflow reply holding status, componentId and response as plain strings.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class WorkflowIdResponse(
    @SerializedName("status")
    val status: String,
    @SerializedName("componentId")
    val componentId: String,
    @SerializedName("response")
    val response: String
)  {
    /**
     * Returns componentId unchanged; it is separate from the getComponentId getter Kotlin
     * generates.
     */
    fun getComponentIdText(): String = componentId
}
