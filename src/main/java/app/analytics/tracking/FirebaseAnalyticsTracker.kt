/*
 * Forwards tracking payloads, screens, events and user identity to a FirebaseAnalytics instance.
 * The toBundle extension converts payload and event properties to a Bundle, which is then handed
 * to b together with an identifier. Identity fields are written through a and c, and reset clears
 * them again with null.
 */
package app.analytics.tracking

import android.os.Bundle
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics facade
 */
class FirebaseAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics) : TrackingSink {

    private val buttonContentType = "Button"
    private val screenContentType = "Screen"

    /**
     * String, Int, Float, Double and Boolean keep their type; anything else, such as a Long 5L, is
     * stored as its toString, here "5".
     */
    private fun Map<String, Any>.toBundle(): Bundle = Bundle().apply {
        this@toBundle.forEach { (key, value) ->
            when(value) {
                is String -> {
                    putString(key, value)
                }

                is Int -> {
                    putInt(key, value)
                }

                is Float -> {
                    putFloat(key, value)
                }

                is Double -> {
                    putDouble(key, value)
                }

                is Boolean -> {
                    putBoolean(key, value)
                }

                else -> {
                    putString(key, value.toString())
                }
            }
        }
    }

    override fun trackElement(element: TrackingPayload) {
        firebaseAnalytics.b(element.properties.toBundle(), element.elementIdentifier)
    }

    override fun trackScreen(info: TrackingElement.Screen) {
        firebaseAnalytics.b(Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, screenContentType)
        }, info.screen.identifier)
    }

    override fun trackEvent(info: TrackingElement.Event) {
        // These three keys are put after the properties, so they overwrite any property with the
        // same key; ITEM_ID and ITEM_NAME both carry the event identifier.
        firebaseAnalytics.b(info.properties.toBundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, info.event.identifier)
            putString(FirebaseAnalytics.Param.ITEM_NAME, info.event.identifier)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, buttonContentType)
        }, info.elementIdentifier)
    }

    override fun trackIdentification(info: TrackingElement.Identification) {
            firebaseAnalytics.run {
                a.zzd(info.userId)
                c("first_name", info.firstName)
                c("last_name", info.lastName)
                c("email", info.email)
            }
    }

    override fun reset() {
        firebaseAnalytics.run {
            // Passes null for the identity fields set in trackIdentification, and also for name.
            a.zzd(null)
            c("name", null)
            c("first_name", null)
            c("last_name", null)
            c("email", null)
        }
    }
}
