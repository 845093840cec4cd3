package app.request

/**
 * The base request is passed to the superclass, and the id and payload are added on top.
 */
public class RequestIdPayloadRequest

/**
 * @param[payload] Request payload.
 * @param[requestId] Id of the request.
 */
(
    baseRequest: app.push.NotificationBuilder,
    val requestId: String,
    val payload: og.AuthProvider
) : app.push.NotificationBuilder(baseRequest)
