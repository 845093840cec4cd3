/*
 * Holds a screen name, message, status code and URL, and flattens them into a map with snake_case
 * keys.
 */
package au.com.valbetec.arch.errors


data class
NetworkError(
    val screen: String,
    val message: String,
    val statusCode: Int,
    val url: String
) {
    fun toMap(): Map<String, Any> = mapOf(
        "screen" to screen,
        "message" to message,
        "status_code" to statusCode,
        "url" to url
    )
}
