package au.com.valbetec.data.lending

import com.google.gson.JsonElement as o_2
import json.JsonFieldName

/**
 * Property stepsMetadata reads the JSON key stepsMetaData; the case differs, so the annotation
 * carries the mapping.
 */
data class WorkflowOverview(
    @JsonFieldName("workflowId")
    val workflowId: String,
    @JsonFieldName("productPartnerId")
    val productPartnerId: String,
    @JsonFieldName("productName")
    val productName: String,
    @JsonFieldName("partnerName")
    val partnerName: String,
    @JsonFieldName("status")
    val status: String,
    @JsonFieldName("stepsMetaData")
    val stepsMetadata: Map<String, o_2>
)
