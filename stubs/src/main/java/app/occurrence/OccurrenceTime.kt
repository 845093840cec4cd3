// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (app/trigger/EventTriggerCondition): whether an occurrence of an event lies the given number of seconds
// before the event now invoked (at least, at most, between both bounds inclusive, or not between).
package app.occurrence

import app.survey4.ActiveEvent
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTime
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator.IS_BETWEEN
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator.IS_GREATER_THAN_OR_EQUAL
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator.IS_LESS_THAN_OR_EQUAL
import com.talsano.surveys.entities.survey.EventTriggerOccurrenceTimeOperator.IS_NOT_BETWEEN

fun EventTriggerOccurrenceTime.isSpecified(event: ActiveEvent, occurrenceMs: Long): Boolean {
    val seconds = (event.occurredAtMs - occurrenceMs) / 1000
    val from = value.getOrNull(0) ?: return false
    val to = value.getOrNull(1)
    return when (operator) {
        IS_GREATER_THAN_OR_EQUAL -> seconds >= from
        IS_LESS_THAN_OR_EQUAL -> seconds <= from
        IS_BETWEEN -> to != null && seconds in from..to
        IS_NOT_BETWEEN -> to != null && seconds !in from..to
    }
}
