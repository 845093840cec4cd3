package app.state2

import android.util.Log

/**
 * The view model's analytics subscription: each event the view model emits is logged under the
 * view model's class name. (The app's tracking sink, `app.bank.linking.TrackingSink`, is not in
 * the build yet; its payloads would go there.)
 */
class ActiveEvent(private val viewModel: BaseViewModel<*>) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        Log.d(viewModel::class.java.simpleName, "event: $event")
    }
}
