package app.network

/**
 * Success result of a network request.
 */
internal class SuccessResult(val data: String) : ApiResult
