package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

/**
 * Carries a job id together with the institution it belongs to.
 */
data class SendJobIdInput(
    @SerializedName("jobId")
    val jobId: String,
    @SerializedName("institutionId")
    val institutionId: String
)
