// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/EventTriggerCondition, app/survey4/SurveyCoordinator): a survey's event triggers as the
// backend serves them: the event's name, its properties (all or any must equal: relation), and settings:
// how many times it must have occurred, how long ago (seconds) its first and last occurrences may be,
// and a delay (ms) after the event before the survey shows. The workspace's surveys give the delayed
// triggers the SDK times: screens with a delay and events with a delay.
package com.talsano.surveys.entities.survey

enum class EventTriggerOccurrenceCountOperator {
    IS_EQUAL, IS_NOT_EQUAL, IS_GREATER_THAN, IS_GREATER_THAN_OR_EQUAL, IS_LESS_THAN, IS_LESS_THAN_OR_EQUAL, IS_BETWEEN, IS_NOT_BETWEEN
}

enum class EventTriggerOccurrenceTimeOperator { IS_GREATER_THAN_OR_EQUAL, IS_LESS_THAN_OR_EQUAL, IS_BETWEEN, IS_NOT_BETWEEN }

enum class EventTriggerRelation { AND, OR }

class EventTriggerOccurrenceCount(val operator: EventTriggerOccurrenceCountOperator, val value: List<Long>)

class EventTriggerOccurrenceTime(val operator: EventTriggerOccurrenceTimeOperator, val value: List<Long>)

class EventTriggerProperty(val name: String, val value: String)

class EventTriggerSettings(
    val delay: Long? = null,
    val occurrences: EventTriggerOccurrenceCount? = null,
    val firstOccurrence: EventTriggerOccurrenceTime? = null,
    val lastOccurrence: EventTriggerOccurrenceTime? = null,
)

class EventTrigger(
    val name: String = "",
    val settings: EventTriggerSettings = EventTriggerSettings(),
    val properties: List<EventTriggerProperty> = emptyList(),
    val relation: EventTriggerRelation = EventTriggerRelation.AND,
)

class Workspace(val surveys: List<Survey>)

class ScreenDelayTrigger(val screen: String, val delaySeconds: Int)

class EventDelayTrigger(val surveyId: String, val trigger: EventTrigger)

fun getScreenDelayTriggers(workspace: Workspace): Set<ScreenDelayTrigger> = workspace.surveys
    .filter { it.screenDelaySeconds > 0 }
    .flatMap { survey -> survey.screens.map { ScreenDelayTrigger(it, survey.screenDelaySeconds) } }.toSet()

fun getEventDelayTriggers(workspace: Workspace): List<EventDelayTrigger> = workspace.surveys
    .flatMap { survey -> survey.eventTriggers.filter { it.settings.delay != null }.map { EventDelayTrigger(survey.id.toString(), it) } }
