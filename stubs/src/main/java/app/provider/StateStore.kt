// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey4/SurveyCoordinator, app/trigger): the SDK's in-memory state, read through its provider
// interfaces: the screens entered, the event just invoked (cleared once the surveys are checked), whether
// a survey is on screen; a value that replays its latest to each new subscriber (ValueSubject).
package app.provider

import app.survey4.ActiveEvent

interface ActiveEventProvider {
    val activeEvent: ActiveEvent?
}

/** The events seen so far, by name (each with its count and its first and last times). */
interface ActiveEventHistoryProvider {
    fun history(eventName: String): com.talsano.surveys.entities.models.ActiveEventHistory?
}

class StateStore : ActiveScreenProvider, ActiveEventProvider, PresentationStateProvider {
    override val screenVisits: MutableList<ScreenVisit> = mutableListOf()
    override var activeEvent: ActiveEvent? = null
    private var presenting = false
    override val isPresenting: Boolean get() = presenting

    fun setValue(event: ActiveEvent?) { activeEvent = event }
    fun setPresenting(presenting: Boolean) { this.presenting = presenting }
}

/** The event-property suggestions the SDK sends its backend (none are sent by this stand-in). */
interface SuggestionsRepository

class ValueSubject<T>(initial: T) {
    var value: T = initial
        private set
    private val listeners = mutableListOf<(T) -> Unit>()

    fun subscribe(listener: (T) -> Unit) {
        listeners += listener
        listener(value)
    }

    fun emit(newValue: T) {
        value = newValue
        listeners.toList().forEach { it(newValue) }
    }
}
