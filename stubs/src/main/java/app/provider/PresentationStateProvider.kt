// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// whether a survey is on screen now (app/trigger/PresentationStateCondition).
package app.provider

open class PresentationStateProvider {
    var isPresenting: Boolean = false
}
