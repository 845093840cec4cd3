/*
 * Supplies a sync log message only when invoked, led by the context tag and ending with syncMeta's
 * string form, which prints as null when syncMeta is null; variant 0 picks the background-sync
 * text, any other value the data-sending-job text.
 */
package app.sync

import com.google.crypto.tink.shaded.protobuf.e_2
import core.LogContext

internal class SyncMetaLogSupplier(@JvmField val logContext: LogContext, @JvmField val syncMeta: e_2?, @JvmField val variant: Int) : Function0<String> {
    @Override
    override fun invoke(): String {
        var message: String
        when (variant) {
            0 -> {
                message = "${logContext.tag} scheduleBackgroundSync() : Scheduling background sync, type: ${syncMeta}"
            }

            else -> {
                message = "${logContext.tag} scheduleDataSendingJob() : Sync Meta ${syncMeta}"
            }
        }
        return message
    }
}
