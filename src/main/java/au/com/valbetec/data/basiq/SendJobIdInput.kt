package au.com.valbetec.data.basiq

import serialization.JsonFieldName

/**
 * Carries a job id together with the institution it belongs to.
 */
data class SendJobIdInput(
    @JsonFieldName("jobId")
    val jobId: String,
    @JsonFieldName("institutionId")
    val institutionId: String
)
