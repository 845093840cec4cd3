/*
 * Attaches a text watcher that feeds a string producer channel, and keeps that same watcher
 * instance so awaitClose removes exactly the one it added.
 */
package app.binding

import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class EditTextWatchCollector(
    private val et: TextInputEditText,
) {

    suspend fun collect(collector: ProducerScope<String>) {
        val tw = TextInputWatcher(et, 0, collector)
        et.addTextChangedListener(tw)

        collector.awaitClose {
            et.removeTextChangedListener(tw)
        }
    }

}
