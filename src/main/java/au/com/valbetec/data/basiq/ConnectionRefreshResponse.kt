/*
 * Holds the job ID returned when a connection refresh is requested.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

data class ConnectionRefreshResponse(
        @SerializedName("jobId")
        val jobId: String
)
