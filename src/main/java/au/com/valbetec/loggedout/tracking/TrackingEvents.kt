package au.com.valbetec.loggedout.tracking

import app.bank.linking.TrackingSink
import app.bank.linking.TransformedEvent
import au.com.valbetec.arch.TrackingElement
import org.koin.java.KoinJavaComponent

/** The logged-out screens' tracking events; [track] sends one with its properties to the app's tracking sink. */
enum class TrackingEvents(val eventName: String) {
    CTA_CLICKED("cta_clicked");

    fun track(properties: Map<String, Any>) {
        val event = object : TransformedEvent(eventName, eventName, properties) {}
        KoinJavaComponent.get<TrackingSink>(TrackingSink::class.java).trackEvent(TrackingElement.Event(event))
    }
}
