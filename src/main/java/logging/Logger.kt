package logging

import android.util.Log

/** The app's error log. */
object Logger {
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("Valbetec", error.message ?: error.javaClass.name, error)
    }

    /** The engagement SDK's log of one instance (app/push2/MoEngageManager): [message] at [level]. */
    @JvmStatic
    fun print(logger: model.SdkLogger, level: Int, message: () -> Any, flags: Int) = logger.log(level, null, message)
}

/** [Logger.logError] for this error. */
fun Throwable.logError() = Logger.logError(this)
