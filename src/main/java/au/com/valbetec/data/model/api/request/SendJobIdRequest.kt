package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Carries a job id together with the institution it belongs to.
 */
<<<<<<< HEAD:src/main/java/au/com/valbetec/data/basiq/SendJobIdInput.kt
data class SendJobIdInput(
    @SerializedName("jobId")
=======
data class SendJobIdRequest(
    @JsonFieldName("jobId")
>>>>>>> backend:src/main/java/au/com/valbetec/data/model/api/request/SendJobIdRequest.kt
    val jobId: String,
    @SerializedName("institutionId")
    val institutionId: String
)
