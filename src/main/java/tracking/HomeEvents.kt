package tracking

import app.bank.linking.Identifiable
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement

/**
 * The home bar's tab taps that are tracked (written from the tab handler's calls, the tab branch of the
 * merged `app.bridge.MultiRoleAdapter`): the blog and the profile tab, each a button tap.
 */
object HomeEvents {
    private enum class Tab(override val identifier: String) : Identifiable { BLOG("home__blog_tab"), USER("home__user_tab") }

    val blogTabSelected = TrackingElement.Event(EventIdentifier.ButtonTapped(Tab.BLOG))
    val userTabSelected = TrackingElement.Event(EventIdentifier.ButtonTapped(Tab.USER))
}
