/*
 * Drops from the given list, in place, each event whose d is in the blocked set, but only while
 * enabled is true.
 */
package app.analytics

object AnalyticsEventFilter {

    // Toggle this to enable/disable the filter
    var enabled: Boolean = false

    private val pendingEvents: ArrayList<Any> = ArrayList()

    private val blockedIds: HashSet<Any> = HashSet()

    @JvmStatic
    fun filterEvents(events: ArrayList<sg.e_2>) {
        if (!enabled) return
        val it = events.iterator()
        while (it.hasNext()) {
            val event = it.next()
            if (blockedIds.contains(event.d)) {
                // Removing through the iterator avoids a ConcurrentModificationException.
                it.remove()
            }
        }
    }
}
