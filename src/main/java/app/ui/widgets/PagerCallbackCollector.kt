package app.ui.widgets

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import coroutines.Dispatchers
import launcher.withContext
import pager.PagerChangeCallback

class PagerCallbackCollector(private val pager: ViewPager2, private val callback: PagerChangeCallback) {

    suspend fun CoroutineScope.collect() {
        val mainDispatcher = Dispatchers.Main

        // Registration runs on the main thread; nothing here unregisters the callback.
        withContext(mainDispatcher) {
            pager.registerOnPageChangeCallback(callback)
        }
    }
}
