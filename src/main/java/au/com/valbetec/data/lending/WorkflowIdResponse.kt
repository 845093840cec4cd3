package au.com.valbetec.data.lending

import json.JsonFieldName

data class WorkflowIdResponse(
    @JsonFieldName("status")
    val status: String,
    @JsonFieldName("componentId")
    val componentId: String,
    @JsonFieldName("response")
    val response: String
)  {
    /**
     * Returns componentId unchanged, with no formatting or trimming.
     */
    fun getComponentIdText(): String = componentId
}
