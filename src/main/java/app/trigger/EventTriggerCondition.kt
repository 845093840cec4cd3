/*
 * Decides whether a survey's event triggers fire. isMet gathers the current active event and the
 * events delayed for this survey, then tests every trigger against each one through
 * isEventTriggerMet. isEventTriggerMet checks, in order, the event name, targeting, occurrence
 * count (through occurrenceCountMatches), first and last occurrence, and delay.
 */
package app.trigger

import app.occurrence.isSpecified
import app.provider.ActiveEventProvider
import app.survey4.ActiveEvent
import app.survey4.DelayedEventProvider
import app.targeting.matches
import app.util.view.TimestampProvider
import com.talsano.surveys.entities.survey.EventTrigger
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceCountOperator.*
import com.talsano.surveys.entities.survey.EventTriggerSettings

class EventTriggerCondition(
    private val surveyId: String,
    val eventTriggers: List<EventTrigger>,
    private val activeEventProvider: ActiveEventProvider,
    private val delayedEventProvider: DelayedEventProvider,
    private val timestampProvider: TimestampProvider
) : TriggerCondition {
    override fun isMet(): Boolean {
        // An empty trigger list puts no limit on the survey, so the condition is met.
        if (eventTriggers.isEmpty()) {
            return true
        }

        // The current active event, if any, plus the events delayed for this survey
        val activeEvents = listOfNotNull(activeEventProvider.activeEvent) +
            delayedEventProvider.delayedEvents
                .filter { it.surveyId == surveyId }
                .map { it.id }

        // The condition is met as soon as any event satisfies any trigger.
        return activeEvents.any { eventTriggers.any { trigger -> isEventTriggerMet(trigger, it) } }
    }

    private fun isEventTriggerMet(trigger: EventTrigger, activeEvent: ActiveEvent): Boolean {
        if (trigger.name != activeEvent.eventName) {
            return false
        }

        if (!trigger.matches(activeEvent)) {
            return false
        }

        with(trigger.settings) {
            val history = activeEvent.history

            // The current event is added to its history. An occurrenceCount of 2 is checked as 3,
            // and an event with no history counts as 1.
            val occurrences = (history?.occurrenceCount ?: 0) + 1

            if (!occurrenceCountMatches(this, occurrences)) {
                return false
            }

            val timestamp = activeEvent.occurredAtMs

            // Without history, the event's own timestamp is used as the first occurrence. The last
            // occurrence check below does the same.
            if (firstOccurrence != null && !firstOccurrence.isSpecified(
                    activeEvent,
                    history?.firstOccurrenceMs ?: timestamp
                )) {
                return false
            }

            if (lastOccurrence != null && !lastOccurrence.isSpecified(
                    activeEvent,
                    history?.lastOccurrenceMs ?: timestamp
                )) {
                return false
            }

            val now = timestampProvider.currentTimeMillis()
            // The delay is measured in elapsed milliseconds. With a delay of 5000 and an event
            // that is 2000 ms old, 3000 ms remain, so the trigger is not met yet.
            if (delay != null && delay - (now - timestamp) > 0) {
                return false
            }
        }

        return true
    }

    private fun occurrenceCountMatches(eventTriggerSettings: EventTriggerSettings, occurrences: Long): Boolean {
        eventTriggerSettings.occurrences ?: return true

        // A missing first value fails the check for every operator. Both between operators also
        // fail without a second value, and their bounds are inclusive, so 3 is between 3 and 5.
        val value = eventTriggerSettings.occurrences.value.getOrNull(0) ?: return false
        val value2 = eventTriggerSettings.occurrences.value.getOrNull(1)

        return when (eventTriggerSettings.occurrences.operator) {
            IS_EQUAL -> occurrences == value
            IS_NOT_EQUAL -> occurrences != value
            IS_GREATER_THAN -> occurrences > value
            IS_GREATER_THAN_OR_EQUAL -> occurrences >= value
            IS_LESS_THAN -> occurrences < value
            IS_LESS_THAN_OR_EQUAL -> occurrences <= value
            IS_BETWEEN -> value2 != null && occurrences >= value && occurrences <= value2
            IS_NOT_BETWEEN -> value2 != null && !(occurrences >= value && occurrences <= value2)
        }
    }
}
