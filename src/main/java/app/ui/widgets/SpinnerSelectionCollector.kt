package app.ui.widgets

import android.widget.Spinner
import callbacks.ViewCloseAction
import channels.ChannelSink
import flows.awaitClose
import spinner.SpinnerSelectionListener

class SpinnerSelectionCollector(private val spinner: Spinner) {

    suspend fun collect(scope: ChannelSink) {
        val listener = SpinnerSelectionListener(scope)
        // Replaces any listener already set, so only one collector per spinner works at a time.
        spinner.onItemSelectedListener = listener

        // Suspends until the scope is closed, then runs the close action
        awaitClose(scope, ViewCloseAction(spinner, 6))
    }
}
