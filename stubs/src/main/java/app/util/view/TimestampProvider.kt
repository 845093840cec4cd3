// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the current time, in milliseconds.
package app.util.view

interface TimestampProvider {
    fun currentTimeMillis(): Long
}
