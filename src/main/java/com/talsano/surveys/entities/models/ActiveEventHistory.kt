/*
 * Summarises how often an event has occurred, with Gson field names; the factory seeds a summary
 * from one event, and updatedWithNewOccurrence advances it for later ones.
 */
package com.talsano.surveys.entities.models

import app.survey4.ActiveEvent
import com.google.gson.annotations.SerializedName as JsonName

data class ActiveEventHistory(
    @JsonName("event_name") val eventName: String,
    @JsonName("occurrence_count") val occurrenceCount: Long,
    @JsonName("first_occurrence_ms") val firstOccurrenceMs: Long,
    @JsonName("last_occurrence_ms") val lastOccurrenceMs: Long
) {
    companion object {
        /**
         * A single event gives a count of 1, with its time as both first and last occurrence.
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
