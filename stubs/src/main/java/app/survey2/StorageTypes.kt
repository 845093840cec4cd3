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
