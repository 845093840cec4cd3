package au.com.valbetec.data.model.api.request

import serialization.JsonFieldName

/**
 * Carries a job id together with the institution it belongs to.
 */
data class SendJobIdRequest(
    @JsonFieldName("jobId")
    val jobId: String,
    @JsonFieldName("institutionId")
    val institutionId: String
)
