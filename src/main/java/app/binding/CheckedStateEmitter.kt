/*
 * Emits the button's current checked state once, but only when includeInitial is set; otherwise
 * collect emits nothing.
 */
package app.binding

import android.widget.CompoundButton
import kotlinx.coroutines.flow.FlowCollector

class CheckedStateEmitter(
    private val includeInitial: Boolean,
    private val view: CompoundButton,
) {

    suspend fun collect(collector: FlowCollector<Boolean>) {
        if (includeInitial) {
            val initial = view.isChecked
            collector.emit(initial)
        }
    }
}
