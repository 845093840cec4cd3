package app.ui.widgets

import actions.PagerCloseAction
import androidx.viewpager2.widget.ViewPager2
import channels.ChannelSink
import flows.awaitClose
import pager.PagerChangeCallback

class PagerPageCollector(private val pager: ViewPager2) {

    suspend fun collect(scope: ChannelSink) {
        val callback = PagerChangeCallback(scope, 4)

        // Adds the callback straight to the pager's list of page change callbacks
        pager.c.b.add(callback)

        // Suspends until the scope closes; the close action gets this same callback instance.
        awaitClose(scope, PagerCloseAction(scope, pager, callback, 14))
    }
}
