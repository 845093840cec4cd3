/*
 * Routes a compound button's checked changes into a producer channel of boolean pairs, and
 * detaches the listener once the channel closes.
 */
package app.binding

import android.widget.CompoundButton
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CheckedChangeBinder(
    private val view: CompoundButton,
) {

    suspend fun bind(collector: ProducerScope<Pair<Boolean, Boolean>>) {
        view.setOnCheckedChangeListener(CheckedChangeListener(collector, 1))

        collector.awaitClose {
            view.setOnCheckedChangeListener(null)
        }
    }
}
