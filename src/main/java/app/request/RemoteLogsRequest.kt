/*
 * Wraps a base request with two untyped fields filled per constructor: either the log list and the
 * request itself, or the stat and a version string.
 */
package app.request

internal class RemoteLogsRequest : app.push.NotificationBuilder {
    internal val payload3: Any

    internal val data: Any

    constructor(request: app.push.NotificationBuilder, remoteLogs: List<TaggedDelegate>) : super(
        request
    ) {
        payload3 = remoteLogs
        data = request
    }

    constructor(request: app.push.NotificationBuilder, stat: rq.SdkStat) : super(request) {
        data = stat
        payload3 = "6.8.0"
    }
}
