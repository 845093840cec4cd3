package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * The bank-data provider's answer to a connection request: the job that syncs the accounts.
 */
data class BankConnectionResponse(
    @SerializedName("id")
    val jobId: String
)
