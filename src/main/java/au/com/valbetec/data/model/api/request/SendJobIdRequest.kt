/*
 * Request body carrying a job id and institution id under the keys jobId and institutionId.
 */
package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

data class SendJobIdRequest(
    @SerializedName("jobId")
    val jobId: String,
    @SerializedName("institutionId")
    val institutionId: String
)
