/*
 * Gson model of a workflow summary; stepsMetadata is read from the key stepsMetaData and keeps
 * each step's value as an unparsed Gson JsonElement, imported under the alias o_2.
 */
package au.com.valbetec.data.lending

import com.google.gson.JsonElement as o_2
import com.google.gson.annotations.SerializedName

data class WorkflowOverview(
    @SerializedName("workflowId")
    val workflowId: String,
    @SerializedName("productPartnerId")
    val productPartnerId: String,
    @SerializedName("productName")
    val productName: String,
    @SerializedName("partnerName")
    val partnerName: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("stepsMetaData")
    val stepsMetadata: Map<String, o_2>
)
