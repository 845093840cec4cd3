/*
 * A config request whose two constructors fill the untyped fields differently: one stores the
 * device type in details and a version string in integrations, the other stores the base request
 * in details and the integration list in integrations.
 */
package app.request

import app.push.NotificationBuilder
import jp.DeviceType

internal class SdkConfigRequest: NotificationBuilder {
    val details: Any
    val sendToTestServer: Boolean
    val integrations: Any

    constructor(
        baseRequest: NotificationBuilder,
        deviceType: DeviceType,
        sendToTestServer: Boolean,
    ) : super(baseRequest) {
        this.details = deviceType
        this.sendToTestServer = sendToTestServer
        this.integrations = "6.8.0"
    }

    internal constructor(
        baseRequest: NotificationBuilder,
        sendToTestServer: Boolean,
        integrations: ArrayList<Integration>,
    ) : super(baseRequest) {
        this.details = baseRequest
        this.sendToTestServer = sendToTestServer
        this.integrations = integrations
    }
}
