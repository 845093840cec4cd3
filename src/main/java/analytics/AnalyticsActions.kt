package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs a user action to Firebase Analytics (written from its callers, the budget setup's period
 * choice): the event is the action, with its category as a parameter.
 */
fun FirebaseAnalytics.trackEvent(category: String, action: String) {
    b(Bundle().apply { putString("category", category) }, action)
}
