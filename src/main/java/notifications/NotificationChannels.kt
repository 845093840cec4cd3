package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The channels the messaging service posts on (API 26 and later post nothing without one). */
object NotificationChannels {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(id: String, name: String) = NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
}
