package app.request

import org.json.JSONObject

/**
 * @param batchData request object.
 * @param queryParams query parameters used for request api.
 */
data class ReportAddPayload(val batchData: JSONObject, val queryParams: JSONObject)
