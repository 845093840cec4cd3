package testing

import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/** A tracking sink that drops everything: the screen tests' sink while the app's trackers stay silent. */
class NoTracking : TrackingSink {
    override fun trackEvent(event: TrackingElement.Event) {}
    override fun trackScreen(screen: TrackingElement.Screen) {}
    override fun trackIdentification(identification: TrackingElement.Identification) {}
    override fun trackElement(payload: TrackingPayload) {}
    override fun reset() {}
}

/** Puts a sink into Koin that records each tracked element (and each reported screen's identifier in [screens]), and gives their list. */
fun recordTracking(screens: MutableList<String> = mutableListOf()): MutableList<TrackingPayload> = mutableListOf<TrackingPayload>().also { tracked ->
    loadKoinModules(module { single<TrackingSink> { object : TrackingSink by NoTracking() { override fun trackElement(payload: TrackingPayload) { tracked += payload }
        override fun trackScreen(screen: TrackingElement.Screen) { screens += screen.screen.identifier } } } })
}
