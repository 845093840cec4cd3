// Stand-in for the SDK instance of the engagement SDK whose parts push/, app/garbeto, app/inapp3 and
// app/action copy (MoEngage, not served by the registry): an instance id, the instance's logger and its
// background jobs.
package model

import android.util.Log

class SdkInstance(val instanceMeta: InstanceMeta) {
    val logger = SdkLogger()
    val taskManager = TaskManager()

    /** As app/push2/MoEngageManager sets one up: its id is the configuration's app id. */
    constructor(credentials: instance.AppCredentials, config: setup.SdkConfig, remoteConfig: Any) : this(InstanceMeta(config.appId))

    /** The background jobs under the name app/push2/MoEngageManager uses. */
    val taskHandler get() = taskManager

    /** The instance's id and app data under the name app/action uses. */
    val meta get() = instanceMeta
}

/** Runs the instance's background jobs one at a time, in the order submitted. */
class TaskManager {
    private val executor = java.util.concurrent.Executors.newSingleThreadExecutor()

    fun submit(job: ap.JobRecord) {
        executor.execute(job.runnable)
    }

    fun execute(job: ap.JobRecord) = submit(job)
}

class InstanceMeta(val instanceId: String)

/** Builds a message only when it is logged; level 1 is an error, anything else is verbose. */
class SdkLogger {
    fun log(message: () -> Any) = log(5, null, message)

    fun log(level: Int, error: Throwable?, message: () -> Any) {
        val text = message().toString()
        if (level == 1) Log.e("SdkInstance", text, error) else Log.v("SdkInstance", text, error)
    }
}
