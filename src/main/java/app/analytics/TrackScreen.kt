/*
 * Reports a screen view by wrapping the tag in an identifiable with a null type and passing it to
 * the tracking sink that Koin resolves.
 */
package app.analytics

import app.auth.session.TrackingDispatcher
import app.bank.linking.TrackingSink
import app.bank.linking.TypedIdentifiable
import au.com.valbetec.arch.TrackingElement
import org.koin.java.KoinJavaComponent

/** Reports the screen named [tag] to the app's tracking sink. */
fun TrackingDispatcher.trackScreen(tag: String) {
    val screen = object : TypedIdentifiable {
        override val identifier = tag
        override val type: String? = null
    }
    // The sink is looked up from Koin on every call, so a TrackingSink definition must be
    // registered before this runs.
    KoinJavaComponent.get<TrackingSink>(TrackingSink::class.java).trackScreen(TrackingElement.Screen(screen))
}
