package au.com.valbetec.network.interceptor

import serialization.JsonFieldName

class RetryPolicyInterceptor {
    /**
     * Every field is nullable, so a parsed body may lack any of them.
     */
    internal data class ErrorBody(
        @field:JsonFieldName("title") val errorTitle: String?,
        @field:JsonFieldName("status") val status: Int?,
        @field:JsonFieldName("traceId") val traceId: String?
    )
}
