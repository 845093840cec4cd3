package app.network

/**
 * The HTTP method of a [NetworkRequest]; a GET carries no body.
 */
internal enum class RequestType {
    GET,
    POST,
    PUT,
    DELETE
}
