package app.ui.widgets

import android.widget.Spinner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import spinner.SpinnerSelectionListener

class SpinnerSelectionCollector(private val spinner: Spinner) {

    suspend fun collect(scope: ProducerScope<Any?>) {
        val listener = SpinnerSelectionListener(scope)
        // Replaces any listener already set, so only one collector per spinner works at a time.
        spinner.onItemSelectedListener = listener

        // Suspends until the scope is closed, then runs the close action (ViewCloseAction(spinner, 6), a kind-class no file holds:
        // the spinner's listener goes)
        scope.awaitClose { spinner.onItemSelectedListener = null }
    }
}
