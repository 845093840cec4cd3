package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * Serialised under the hyphenated key "mfa-response", so renaming the property leaves the JSON key
 * unchanged.
 */
data class IxlaRexUserInput(
    @JsonFieldName("mfa-response")
    val mfaResponse: List<String>
)
