package app.analytics.tracking

import android.content.Context
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import com.talsano.surveys.Talsano

/**
 * The in-app survey SDK as a tracking sink: each screen the app reports is the screen the SDK's
 * screen triggers look for, and each event (its name and properties) the event its event triggers
 * look for, so a survey waiting for one is shown there.
 */
class SurveyTracker(private val context: Context) : TrackingSink {
    override fun trackScreen(info: TrackingElement.Screen) = Talsano.enterScreen(context, info.screen.identifier)

    override fun trackElement(element: TrackingPayload) =
        Talsano.invokeEvent(context, element.elementIdentifier, element.properties.mapValues { it.value.toString() })
    override fun trackEvent(info: TrackingElement.Event) = trackElement(info)
    override fun trackIdentification(info: TrackingElement.Identification) = Unit
    override fun reset() = Unit
}
