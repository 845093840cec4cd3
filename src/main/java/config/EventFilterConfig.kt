/*
 * Holds event filtering, flush and storage settings as read-only properties; the Set fields expose
 * no mutators, but the HashSet fields can still be changed through the reference.
 */
package config

class EventFilterConfig constructor(
    val sessionTimeout: Long,
    val flushInterval: Long,
    val maxEventCount: Int,
    val blackListedEvents: Set<String>,
    val flushEvents: HashSet<String>,
    val minFlushInterval: Long,
    val gdprEvents: HashSet<String>,
    val blockUniqueIdRegex: Set<String>,
    val blackListedUserAttributes: Set<String>,
    val trackingEnabled: Boolean,
    val whitelistedEvents: HashSet<String>,
    val maxStorageSize: Long
)
