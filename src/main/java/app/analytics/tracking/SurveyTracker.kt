package app.analytics.tracking

import android.content.Context
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import com.talsano.surveys.Talsano

/**
 * The in-app survey SDK as a tracking sink: each screen the app reports is the screen the SDK's
 * screen triggers look for, so a survey waiting for it is shown there.
 */
class SurveyTracker(private val context: Context) : TrackingSink {
    override fun trackScreen(info: TrackingElement.Screen) = Talsano.enterScreen(context, info.screen.identifier)

    override fun trackElement(element: TrackingPayload) = Unit
    override fun trackEvent(info: TrackingElement.Event) = Unit
    override fun trackIdentification(info: TrackingElement.Identification) = Unit
    override fun reset() = Unit
}
