package app.state2

import android.util.Log

/**
 * The view model's analytics subscription: each event the view model emits is logged under the
 * view model's class name. (The events the view models send are view-state signals, such as
 * PASSWORD_RESET_LINK_SENT, not tracking elements for the app's TrackingSink.)
 */
class ActiveEvent(private val viewModel: BaseViewModel<*>) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Log.d(viewModel::class.java.simpleName, "event: $event")
    }
}
