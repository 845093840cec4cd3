package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * Maps only the "jobId" key; it holds no other fields.
 */
data class ConnectionRefreshResponse(
        @JsonFieldName("jobId")
        val jobId: String
)
