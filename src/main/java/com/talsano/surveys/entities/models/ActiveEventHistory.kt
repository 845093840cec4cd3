package com.talsano.surveys.entities.models

import events.ActiveEvent
import json.JsonName

internal data class ActiveEventHistory(
    @JsonName(name = "event_name") val eventName: String,
    @JsonName(name = "occurrence_count") val occurrenceCount: Long,
    @JsonName(name = "first_occurrence_ms") val firstOccurrenceMs: Long,
    @JsonName(name = "last_occurrence_ms") val lastOccurrenceMs: Long
) {
    companion object {
        /**
         * The first sighting counts as one occurrence, so the first and last timestamps are both
         * its own time.
         */
        fun fromActiveEvent(activeEvent: ActiveEvent) =
            ActiveEventHistory(
                eventName = activeEvent.eventName,
                occurrenceCount = 1,
                firstOccurrenceMs = activeEvent.occurredAtMs,
                lastOccurrenceMs = activeEvent.occurredAtMs,
            )
    }
}
