/*
 * Builds one of the activity's helpers, picked by id: 0 gives a saved-state ViewModel factory
 * using the intent extras as defaults, 1 reports fully drawn, 2 builds a FullyDrawnReporter on the
 * draw executor with an id-1 factory as its report action, and any other id builds a
 * BackInvokerHolder. On API 33 and later the holder is also registered as an observer on the main
 * thread.
 */
package app.host

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

// Creates the activity's helpers on demand; [id] selects which one.
class LazyFactory(
    @JvmField val activity: HostActivity,
    @JvmField val id: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                SavedStateViewModelFactory(
                    activity.application,
                    activity,
                    activity.intent?.extras,
                )
            }
            1 -> {
                activity.reportFullyDrawn()
            }
            2 -> {
                FullyDrawnReporter(
                    activity.reportFullyDrawnExecutor,
                    LazyFactory(activity, 1),
                )
            }
            else -> {
                val holder = BackInvokerHolder(AuthManager(activity, 1))
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main thread, registration is posted to the main looper.
                    if (Looper.myLooper() !== Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(ObserverInitializer(0, activity, holder))
                    } else {
                        activity.addObserverForBackInvoker(holder)
                    }
                }
                holder
            }
        }
    }
}
