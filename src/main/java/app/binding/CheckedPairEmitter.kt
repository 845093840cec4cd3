/*
 * Emits one pair holding true and the button's current checked state, then returns.
 */
package app.binding

import android.widget.CompoundButton
import kotlinx.coroutines.flow.FlowCollector

class CheckedPairEmitter(
    private val view: CompoundButton,
) {

    suspend fun collect(collector: FlowCollector<Pair<Boolean, Boolean>>) {
        collector.emit(true to view.isChecked)
    }
}
