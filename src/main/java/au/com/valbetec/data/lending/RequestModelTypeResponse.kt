/*
 * Extends LendingResponseBase with a nullable metaData object read from the JSON key metaData.
 */
package au.com.valbetec.data.lending

import app.payload.LendingResponseBase
import com.google.gson.annotations.SerializedName

data class RequestModelTypeResponse(
    @SerializedName("metaData")
    val metaData: MetaData?
): LendingResponseBase()
