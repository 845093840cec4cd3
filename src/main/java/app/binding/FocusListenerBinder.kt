package app.binding

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FocusListenerBinder(
    private val view: View,
) {

    suspend fun bind(collector: ProducerScope<Boolean>) {
        // This replaces any focus listener already on the view. It is FocusChangeHandler's kind 0,
        // held here while that R8-merged handler is left out: the focus is sent while the channel
        // is open.
        view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!collector.isClosedForSend) {
                collector.trySend(hasFocus)
            }
        }

        collector.awaitClose {
            // This clears the listener rather than restoring a previous one.
            view.onFocusChangeListener = null
        }
    }
}
