/*
 * Builds a log message only when invoked, naming the app-close step chosen by variant and ending
 * with the log context's tag; variant 0 gives onAppClose, any other value gives
 * scheduleAppCloseSync.
 */
package app.sync

import core.LogContext

internal class AppCloseLogSupplier(@JvmField val logContext: LogContext, @JvmField val variant: Int) : Function0<String> {
    @Override
    override fun invoke(): String {
        var message: String
        when (variant) {
            0 -> {
                message = " onAppClose() : ${logContext.tag}"
            }

            else -> {
                message = " scheduleAppCloseSync() : ${logContext.tag}"
            }
        }
        return message
    }
}
