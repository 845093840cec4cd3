package au.com.valbetec.data.email

import jsonannotations.JsonFieldName

/**
 * Wraps the code under the JSON key "code". The default allows construction without arguments.
 */
data class EmailVerification(
    @field:JsonFieldName("code")
    val code: String = ""
)
