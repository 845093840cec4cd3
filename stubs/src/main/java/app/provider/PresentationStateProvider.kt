// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// whether a survey is on screen now (app/trigger/PresentationStateCondition). The SDK's state store
// (StateStore) holds it.
package app.provider

interface PresentationStateProvider {
    val isPresenting: Boolean
}
