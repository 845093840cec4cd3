// Stand-in for the engagement SDK's helpers and log (MoEngage, not served by the registry) as
// app/push2/MoEngageManager calls them: messages go to the Android log; the push helper tells the SDK's
// messages (their data's "push_from" is "moengage"); there is no permission or in-app screen to drive.
package helpers

import android.content.Context
import android.util.Log
import push.PushHelper

object SdkHelper {
    private val push = PushHelper()
    private val permission = PermissionHelper()
    private val notification = NotificationHelper()
    private val inApp = InAppHelper()

    /** [message] is a text supplier (a Kotlin lambda or a Java-typed Function0). */
    fun log(level: Int, message: Any, flags: Int) {
        Log.v("MoEngage", (message as kotlin.jvm.functions.Function0<*>).invoke().toString())
    }

    fun logError(level: Int, error: Throwable, message: () -> Any) {
        Log.e("MoEngage", message().toString(), error)
    }

    fun pushTokenHelper() = push
    fun permissionHelper() = permission
    fun notificationHelper() = notification
    fun inAppHelper() = inApp
}

class PermissionHelper

class InAppHelper

class NotificationHelper {
    fun syncPermissionState(context: Context) {}
}

class PermissionLog(private val helper: PermissionHelper, private val kind: Int) : () -> String {
    override fun invoke() = when (kind) {
        2 -> "requestNotificationPermission() : below API 33 there is no permission to ask"
        else -> "requestNotificationPermission() : failed"
    }
}
