// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey2/TalsanoLocalStorage): the kinds of values its store keeps.
package app.survey2

/** A survey's id, as presentation times are keyed. */
typealias PresentationId = String
typealias AttributeId = String
typealias AttributeValue = String

/** An event the app reported: its name, how often, first and last time (epoch ms). */
class EventMatcher(val name: String, val occurrenceCount: Long, val firstOccurrenceMs: Long, val lastOccurrenceMs: Long)

/** The SDK's local store (TalsanoLocalStorage is one). */
interface EventDelayTargeting

/** The SDK's queue of what is still to send (TalsanoQueueStorage is one). */
interface EventDelayTargetingImpl

/** A point's answers still to send. */
class AnsweredSurveyPoint(val surveyId: Long, val surveyPointId: Long, val answers: List<com.talsano.surveys.infrastructure.network.SurveyAnswer>)

/** A survey shown, at [seenAtMs] (epoch ms), still to report. */
class SurveySeenEvent(val surveyId: Long, val seenAtMs: Long)
