/*
 * Shape of a JSON error body with title, status and traceId, each nullable so that absent fields
 * read as null.
 */
package au.com.valbetec.network.interceptor

import com.google.gson.annotations.SerializedName

class RetryPolicyInterceptor {
    internal data class ErrorBody(
        @field:SerializedName("title") val errorTitle: String?,
        @field:SerializedName("status") val status: Int?,
        @field:SerializedName("traceId") val traceId: String?
    )
}
