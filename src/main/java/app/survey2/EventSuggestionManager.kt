/*
 * Turns active events into property suggestions and tracks which of them are still pending.
 * onActiveEvent builds a suggestion that holds only the property names not yet known or pending
 * for that event name, or the whole event if the name is unseen. It saves the suggestion on a
 * background coroutine, then merges it into pendingSuggestions by name. Nothing is saved unless
 * started is true and stopped is false.
 */
package app.survey2

import app.locale.LogTag
import app.survey4.ActiveEvent
import com.talsano.surveys.entities.models.EventSuggestion
import com.talsano.surveys.entities.models.withMergedPropertiesFrom
import com.talsano.surveys.infrastructure.network.SuggestionsApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import qs.SuggestionsRepository

class EventSuggestionManager(
    private val suggestionsApi: SuggestionsApi,
    private val logger: LogTag,
    ioDispatcher: CoroutineDispatcher,
) : SuggestionsRepository {
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher
    /**
     * SupervisorJob keeps one failed save from cancelling the scope and later saves.
     */
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())
    private var started: Boolean = false
    private var stopped: Boolean = false
    private var suggestions: List<EventSuggestion> = emptyList()
    private var pendingSuggestions: List<EventSuggestion> = emptyList()

    fun onActiveEvent(event: ActiveEvent) {
        val suggestion: EventSuggestion = (if (suggestions.any {
                it.name == event.name
                    } || pendingSuggestions.any {
                it.name == event.name
                    }) {
            val names = event.properties.keys
            val propertiesLoaded: List<String> = suggestions.find {
                it.name == event.name
            }?.properties ?: emptyList()
            val pendingProperties: List<String> = pendingSuggestions.find {
                it.name == event.name
            }?.properties ?: emptyList()
            // Only properties not yet known locally or pending are suggested
            val names3 = names.minus(propertiesLoaded.toSet()).minus(pendingProperties.toSet()).toList()
            // Example: event properties {a, b, c}, loaded [a] and pending [b] give
            // EventSuggestion(name, [c]); if every property is already known, null makes the
            // method return.
            if (names3.isEmpty()) null else EventSuggestion(event.name, names3)
        } else {
            EventSuggestion.fromActiveEvent(event)
        }) ?: return
        if (!this.started || this.stopped) return

        this.scope.launch(this.ioDispatcher, block = SuggestionSaveBlock(this, suggestion))

        val updated = pendingSuggestions.toMutableList()
        val index = updated.indexOfFirst { it.name == suggestion.name }
        // An existing pending entry for the same name is merged, not duplicated.
        if (index != -1) {
            updated[index] = updated[index].withMergedPropertiesFrom(suggestion)
        } else {
            updated.add(suggestion)
        }
        pendingSuggestions = updated
    }
}
