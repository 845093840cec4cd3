package au.com.valbetec.arch

import android.content.Intent

/**
 * Destination that restarts the activity with the given intent.
 */
data class RestartActivityDestination(val intent: Intent)
