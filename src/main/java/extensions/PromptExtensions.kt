package extensions

import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.auth.session.PlayerControls

/** The notification prompt may be offered while the user has not declined it yet. */
fun isPromptEnabled(prefs: PlayerControls): Boolean = prefs.notificationDeclinedTimestamp() == 0L

/**
 * The notification soft ask is offered on Android 13+ (POST_NOTIFICATIONS is a runtime permission only
 * from API 33), while notifications are off and the user has not declined it.
 */
fun shouldOfferNotificationPrompt(context: Context, prefs: PlayerControls): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        !NotificationManagerCompat.from(context).areNotificationsEnabled() && isPromptEnabled(prefs)
