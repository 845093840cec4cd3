/*
 * Mutable password string wrapper plus an enum naming validation failure kinds.
 */
package au.com.valbetec.data.model

data class Password(var value: String) {

    enum class ValidationError {
        LENGTH,
        CONTENT_UPPER_CASE,
        CONTENT_NUMBER
    }
}
