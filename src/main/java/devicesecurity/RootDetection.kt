package devicesecurity

import android.os.Build
import java.io.File

/** The rooted-device check StartupChecker runs when the remote RootCheck flag is on. */
object RootDetection {
    private val suPaths = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su",
        "/data/local/bin/su", "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk",
    )

    /** A build signed with test keys, or an su binary or Superuser app on a usual path. */
    @JvmStatic
    fun isDeviceRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || suPaths.any { File(it).exists() }
}
