package app.tracking

import app.bank.linking.TypedIdentifiable
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.Screens

/**
 * The properties transformers of tap events. An overdue repayment card's tap (RepaymentTapHandler) adds
 * nothing, as kind 27 of the merged FunctionDispatcher (left out), the one of its three empty map
 * transformers that no other caller takes, does. Written from its caller.
 */
object TrackingMappers {
    @JvmField val overdueRepayment: (Map<String, Any>) -> Unit = {}
    /** The failure popup's social tap (ShareLinkOpener) names that popup as its screen, as cashout.ScreenConfigLambda's kind 25 (left out) does. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val mibeNoFailureAnalytics: (Map<String, Any>) -> Unit = { (it as MutableMap<Any, Any?>).putScreen(Screens.MAKE_IT_REIN_FAILURE_POPUP) }
}

/** Names the screen a tap was on among the event's properties (the under-limit alert's buttons, DashboardLambda kinds 2 and 3). */
fun MutableMap<Any, Any?>.putScreen(screen: TypedIdentifiable) {
    this[TrackingElement.PropertyIdentifiers.SCREEN.label] = screen.identifier
}
