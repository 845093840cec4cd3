/*
 * Pairs an event name with the keys of an ActiveEvent's properties map, dropping the property
 * values.
 */
package com.talsano.surveys.entities.models

import app.survey4.ActiveEvent

internal data class EventSuggestion(
    val name: String,
    val properties: List<String>
) {
    companion object {
        fun fromActiveEvent(activeEvent: ActiveEvent) = EventSuggestion(
            name = activeEvent.eventName,
            properties = activeEvent.properties.keys.toList()
        )
    }
}
