package app.binding

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FocusListenerBinder(
    private val view: View,
) {

    suspend fun bind(collector: ProducerScope<Boolean>) {
        // This replaces any focus listener already on the view.
        view.onFocusChangeListener = FocusChangeHandler(collector, 0)

        collector.awaitClose {
            // This clears the listener rather than restoring a previous one.
            view.onFocusChangeListener = null
        }
    }
}
