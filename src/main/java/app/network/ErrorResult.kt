package app.network

/**
 * Error Result of a network request.
 *
 * @property errorCode : Error code
 * @property errorMessage : Error message for the request
 */
internal class ErrorResult(
    val errorCode: Int,
    val errorMessage: String
) : ApiResult
