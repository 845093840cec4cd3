/*
 * Supplies a background-sync log message only when invoked, passing the context tag, a fixed text
 * chosen by variant and the sync type to Helpers.appendThreeStrings with a fresh StringBuilder.
 */
package app.sync

import core.LogContext
import app.animation.Helpers

internal class BackgroundSyncLogSupplier(@JvmField val logContext: LogContext, @JvmField val syncType: String?, @JvmField val variant: Int) : Function0<String> {
    @Override
    override fun invoke(): String {
        var message: String
        // Variant 0 selects the scheduleBackgroundSync text; every other value, negative ones
        // included, selects the scheduleBackgroundSyncIfRequired text.
        when (variant) {
            0 -> {
                message = Helpers.appendThreeStrings(StringBuilder(), logContext.tag, " scheduleBackgroundSync() : Scheduling background sync, type: ", syncType)
            }

            else -> {
                message = Helpers.appendThreeStrings(StringBuilder(), logContext.tag, " scheduleBackgroundSyncIfRequired() : SyncType: ", syncType)
            }
        }
        return message
    }
}
