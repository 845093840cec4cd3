// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the screens the app has reported, each with the time it was entered (app/trigger/ScreenVisitCondition).
// The SDK's state store (StateStore) holds them.
package app.provider

data class ScreenVisit(val screen: String, val timestamp: Long)

interface ActiveScreenProvider {
    val screenVisits: MutableList<ScreenVisit>
}
