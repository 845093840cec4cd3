/*
 * Feeds a compound button's checked changes into a producer channel of booleans, and clears the
 * listener when the channel closes.
 */
package app.binding

import android.widget.CompoundButton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CheckedListenerBinder(
    private val view: CompoundButton,
) {

    suspend fun bind(collector: ProducerScope<Boolean>) {
        view.setOnCheckedChangeListener(CheckedChangeListener(collector, 0))
        collector.awaitClose {
            view.setOnCheckedChangeListener(null)
        }
    }
}
