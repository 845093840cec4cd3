/*
 * Checks the listed screens against the visits recorded by the active screen provider. An empty
 * list always passes.
 */
package app.trigger

import app.provider.ActiveScreenProvider
import app.util.view.TimestampProvider

class ScreenVisitCondition(
    private val screens: List<String>,
    private val delaySeconds: Int,
    private val activeScreenProvider: ActiveScreenProvider,
    private val timestampProvider: TimestampProvider
) : TriggerCondition {
    override fun isMet(): Boolean {
        if (screens.isEmpty()) {
            return true
        }

        // Met when any listed screen has been visited for at least delaySeconds
        return screens.map {
            // Only the first recorded visit for each screen counts.
            val screenVisit = activeScreenProvider.screenVisits.firstOrNull { sv -> sv.screen == it }

            screenVisit?.run {
                // The visit must be strictly older than the delay. With a delay of 3 seconds and a
                // timestamp of 10000, the check passes at 13001 ms but not at 13000 ms.
                val delay = delaySeconds == 0 || timestamp + (delaySeconds * 1000) < timestampProvider.currentTimeMillis()
                delay
            } ?: false
        }.any { it }
    }
}
