/*
 * Maps a small integer index to a constant log message, or for one index to a new executor, so
 * each instance acts as a no-argument lambda that a logger can call lazily. The companion creates
 * one shared instance per index from 0 to 29, and callers pass these around instead of building
 * strings. invoke() is the lambda entry point and defers to message() for every index but 27.
 */
package app.logging2

import java.util.concurrent.Executors

/**
 * index is never checked; any value outside the listed cases still yields text through the else
 * branches.
 */
class LogMessage(val index: Int) : () -> Any {

    // Index 27 supplies a cached thread pool instead of a message.
    override fun invoke(): Any = when (index) {
        // Each call builds a fresh pool, so a caller that invokes this instance twice gets two
        // separate executors.
        27 -> Executors.newCachedThreadPool()
        else -> message()
    }

    /**
     * Several indices share text, for example 1 and 2 or 11 and 12; index 27 has no case here and,
     * like 29 and any unknown index, falls to the Inbox text.
     */
    fun message(): String = when (index) {
        0 -> "Core_CardManager syncCampaignsIfRequired(): "
        1 -> "Core_DataUtils getDeviceId() : "
        2 -> "Core_DataUtils getDeviceId() : "
        3 -> "Core_DataUtils isArrayOf() : "
        4 -> "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false"
        5 -> "getActivities() : "
        6 -> "Core_EventUtil transformEventAttributesForEvaluationPackage() : "
        7 -> "Core_ReportsManager run() : Initiating background for all instances"
        8 -> "Core_ReportsManager backgroundSync() : "
        9 -> "Core_ReportsManager batchAndSyncDataAsync() : "
        10 -> "Core_ReportsManager batchData() : "
        11 -> "Core_ReportsManager onAppClose() : "
        12 -> "Core_ReportsManager onAppClose() : "
        13 -> "Core_ReportsManager onAppOpen() : "
        14 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
        15 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
        16 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data."
        17 -> "Core_ReportsManager schedulePeriodicFlushIfRequired() : "
        18 -> "Core_ReportsManager scheduleRetry() : Will schedule retry if required."
        19 -> "Core_ReportsManager scheduleRetry() : Scheduling 1st attempt retry"
        20 -> "Core_ReportsManager scheduleRetry() : Scheduling 2nd attempt retry"
        21 -> "Core_ReportsManager backgroundSync() : Max retry exceeded. stopping"
        22 -> "Core_ReportsManager shutDownPeriodicFlush() : "
        23 -> "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler."
        24 -> "Core_ReportsManager syncData() : "
        25 -> "Core_ReportsManager syncDataAsync() : "
        26 -> "Core_ReportsManager syncDataForAllInstances() : "
        28 -> "Core_InAppManager loadInAppHandler() : InApp Module not present "
        else -> "Core_InboxManager loadInAppHandler() : Inbox Module not present "
    }

    /**
     * Shared singletons, one per index; since the class holds only an immutable index, the same
     * instance can be reused by any caller.
     */
    companion object {
        @JvmField val CARD_SYNC = LogMessage(0)
        @JvmField val DEVICE_ID = LogMessage(1)
        @JvmField val DEVICE_ID_ALT = LogMessage(2)
        @JvmField val ARRAY_CHECK = LogMessage(3)
        @JvmField val STORAGE_WRITE = LogMessage(4)
        @JvmField val ACTIVITIES = LogMessage(5)
        @JvmField val EVENT_TRANSFORM = LogMessage(6)
        @JvmField val APP_RUN = LogMessage(7)
        @JvmField val BACKGROUND_SYNC = LogMessage(8)
        @JvmField val BATCH_SYNC_ASYNC = LogMessage(9)
        @JvmField val BATCH_DATA = LogMessage(10)
        @JvmField val APP_CLOSE = LogMessage(11)
        @JvmField val APP_CLOSE_ALT = LogMessage(12)
        @JvmField val APP_OPEN = LogMessage(13)
        @JvmField val PERIODIC_FLUSH = LogMessage(14)
        @JvmField val PERIODIC_FLUSH_ALT = LogMessage(15)
        @JvmField val PERIODIC_FLUSH_SYNC = LogMessage(16)
        @JvmField val PERIODIC_FLUSH_CHECK = LogMessage(17)
        @JvmField val RETRY_CHECK = LogMessage(18)
        @JvmField val RETRY_FIRST = LogMessage(19)
        @JvmField val RETRY_SECOND = LogMessage(20)
        @JvmField val RETRY_EXCEEDED = LogMessage(21)
        @JvmField val SHUTDOWN_FLUSH = LogMessage(22)
        @JvmField val SHUTDOWN_SCHEDULER = LogMessage(23)
        @JvmField val SYNC_DATA = LogMessage(24)
        @JvmField val SYNC_DATA_ASYNC = LogMessage(25)
        @JvmField val SYNC_ALL_INSTANCES = LogMessage(26)
        /**
         * Only this constant returns an executor from invoke(); calling message() on it returns
         * the Inbox text.
         */
        @JvmField val EXECUTOR_FACTORY = LogMessage(27)
        @JvmField val INAPP_MISSING = LogMessage(28)
        @JvmField val INBOX_MISSING = LogMessage(29)
    }
}
