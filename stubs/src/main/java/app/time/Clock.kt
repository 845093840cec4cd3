// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the system clock as the SDK's TimestampProvider (TimeIntervalAttributeFilter reads it as Clock).
package app.time

import app.util.view.TimestampProvider

open class Clock : TimestampProvider {
    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
