/*
 * Schedules device id retrieval as a background job. fetchDeviceId logs a start message, then
 * submits a JobRecord tagged TAG_GET_DEVICE_ID that runs CallbackRunnable with id 1 on this
 * handler.
 */
package app.action

import android.content.Context
import ap.JobRecord
import jp.SdkInstance

internal class DeviceIdHandler constructor(
    context: Context,
    val sdkInstance: SdkInstance
) {
    val tag = "Core_MoEngageDeviceIdHandler"

    fun fetchDeviceId() {
        sdkInstance.logger.log(
            message = DeviceIdLogMessage(this, 0)
        )
        try {
            sdkInstance.taskManager.submit(
                JobRecord(
                    "TAG_GET_DEVICE_ID",
                    true,
                    CallbackRunnable(
                        this,
                        1
                    )
                )
            )
        } catch (throwable: Throwable) {
            // A failed submission is logged with message id 2 rather than thrown, so the caller
            // never sees it.
            sdkInstance.logger.log(
                1,
                throwable,
                DeviceIdLogMessage(this, 2)
            )
        }
    }
}
