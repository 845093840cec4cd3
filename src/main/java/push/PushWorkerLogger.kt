package push

import com.moengage.pushbase.internal.MoEPushWorker

// Builds the log message selected by type for the push worker.
internal class PushWorkerLogger(
    private val worker: MoEPushWorker,
    private val type: Int
) : Function0<String> {

    override fun invoke(): String {
        // Types 0 and 1 pick their own message. Any other type falls back to the onHandleIntent
        // message.
        return when (type) {
            0 -> "${worker.tag} dismissNotification() : "
            1 -> "${worker.tag} handleNotificationCleared() : "
            else -> "${worker.tag} onHandleIntent() : "
        }
    }
}
