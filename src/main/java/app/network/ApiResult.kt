package app.network

/**
 * The outcome of a [NetworkRequest]: a [SuccessResult] or an [ErrorResult].
 */
internal interface ApiResult
