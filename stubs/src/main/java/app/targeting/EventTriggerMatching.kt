// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/EventTriggerCondition, app/survey4): an event trigger's property filters, all (AND) or any
// (OR) of which the event's properties must equal; none: every event of the trigger's name.
package app.targeting

import app.survey4.ActiveEvent
import com.talsano.surveys.entities.survey.EventTrigger
import com.talsano.surveys.entities.survey.EventTriggerRelation

fun EventTrigger.matches(event: ActiveEvent): Boolean {
    if (properties.isEmpty()) return true
    val matched = properties.map { event.properties[it.name] == it.value }
    return if (relation == EventTriggerRelation.OR) matched.any { it } else matched.all { it }
}
