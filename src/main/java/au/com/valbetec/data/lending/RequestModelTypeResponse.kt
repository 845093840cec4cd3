package au.com.valbetec.data.lending

import app.payload.LendingResponseBase
import json.JsonFieldName

/**
 * metaData is nullable, so callers must handle responses where it is absent.
 */
data class RequestModelTypeResponse(
    @JsonFieldName("metaData")
    val metaData: MetaData?
): LendingResponseBase()
