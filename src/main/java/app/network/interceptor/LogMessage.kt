/*
 * A zero-argument function object that builds a log text from bundleKey according to kind, so it
 * can serve as a lazy initializer, as in HeaderInterceptor.
 */
package app.network.interceptor

import kotlin.jvm.internal.Lambda
import app.logging.LogTrees

class LogMessage(val bundleKey: String, val kind: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> bundleKey
        // Kinds 1 and 2 write a verbose "not implemented" line and return Unit rather than text.
        1, 2 -> { log(); Unit }
        3 -> bundleKey + "Core_DataUtils getDeviceId() : "
        4 -> bundleKey + "Core_ReportsManager backgroundSync() : SyncType: "
        5 -> "Core_StorageUtils clearEncryptedSharedPreferences(): deleting shared preferences : $bundleKey"
        6 -> bundleKey + "Image download failed: "
        7 -> bundleKey + "Core_Utils isIsoDate() : Not an ISO Date String "
        8 -> " ------Start of bundle extras------" + bundleKey
        9 -> " -------End of bundle extras-------" + bundleKey
        10 -> " ------Start of bundle extras------" + bundleKey
        11 -> " -------End of bundle extras-------" + bundleKey
        12 -> "FCM_6.5.0_TokenRegistrationHandler processPushToken() : Token: $bundleKey"
        else -> bundleKey + "PushBase_6.9.1_PermissionHandler trackNotificationStatusChangeEvent() : Event to track: "
    }

    fun log() {
        LogTrees.broadcast.verbose(bundleKey + " is not implemented")
    }
}
