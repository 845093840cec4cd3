/*
 * Carries a report-add request's id, payload, test-server choice and meta, and builds its base
 * from baseRequest plus the flag in reportAddMeta.
 */
package app.request

import rp.ReportAddMeta

internal data class ReportAddRequest(
    val baseRequest: app.push.NotificationBuilder,
    val requestId: String,
    val reportAddPayload: ReportAddPayload,
    val shouldSendRequestToTestServer: Boolean,
    val reportAddMeta: ReportAddMeta
) : app.push.NotificationBuilder(baseRequest, reportAddMeta.baseRequestFlag)
