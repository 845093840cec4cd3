package app.tracking

import app.auth.session.TrackingDispatcher
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.EventIdentifier
import app.bank.linking.Identifiable
import au.com.valbetec.arch.TrackingElement
import org.koin.core.context.GlobalContext

/**
 * An action's tracking (written from the blocker page's chat button): the action tapped, by its
 * identifier, with its title, through the app's tracking sink.
 */
object CurrencyFormatter {
    @JvmStatic
    fun trackAction(dispatcher: TrackingDispatcher, identifier: String, title: String?, a: Any?, b: Any?, c: Any?, mask: Int) {
        val action = object : Identifiable { override val identifier = identifier }
        GlobalContext.get().get<TrackingSink>().trackEvent(
            TrackingElement.Event(EventIdentifier.ButtonTapped(action) { (it as MutableMap<String, Any>)["title"] = title.orEmpty() })
        )
    }
}
