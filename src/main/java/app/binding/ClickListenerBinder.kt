/*
 * Sends clicks on a view into a Unit producer channel through ClickHandler, and removes the click
 * listener after the channel closes.
 */
package app.binding

import android.view.View
import app.ui3.ClickHandler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClickListenerBinder(
    private val view: View,
) {

    suspend fun bind(collector: ProducerScope<Unit>) {
        view.setOnClickListener(ClickHandler(collector, 3))

        collector.awaitClose {
            view.setOnClickListener(null)
        }

    }
}
