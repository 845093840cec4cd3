package app.tracking

import app.bank.linking.TypedIdentifiable
import au.com.valbetec.arch.TrackingElement

/**
 * The properties transformers of tap events. An overdue repayment card's tap (RepaymentTapHandler) adds
 * nothing, as kind 27 of the merged FunctionDispatcher (left out), the one of its three empty map
 * transformers that no other caller takes, does. Written from its caller.
 */
object TrackingMappers {
    @JvmField val overdueRepayment: (Map<String, Any>) -> Unit = {}
}

/** Names the screen a tap was on among the event's properties (the under-limit alert's buttons, DashboardLambda kinds 2 and 3). */
fun MutableMap<Any, Any?>.putScreen(screen: TypedIdentifiable) {
    this[TrackingElement.PropertyIdentifiers.SCREEN.label] = screen.identifier
}
