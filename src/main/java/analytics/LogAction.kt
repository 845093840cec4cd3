package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs [event] with the user's [action] as its parameter (written from its callers). */
fun FirebaseAnalytics.logAction(event: String, action: String) {
    b(Bundle().apply { putString("action", action) }, event)
}
