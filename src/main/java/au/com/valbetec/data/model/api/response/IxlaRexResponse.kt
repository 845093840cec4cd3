package au.com.valbetec.data.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * A sync job as the bank-data provider reports it: its id and the steps it has run.
 */
data class IxlaRexResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("steps")
    val steps: List<Step> = emptyList()
) {
    data class Step(
        @SerializedName("title")
        val title: String,
        @SerializedName("status")
        val status: String
    )
}
