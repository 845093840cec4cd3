/*
 * This registers the given page change callback on the pager, on the main dispatcher. The callback
 * stays registered after the call returns.
 */
package app.ui.widgets

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback as PagerChangeCallback

class PagerCallbackCollector(private val pager: ViewPager2, private val callback: PagerChangeCallback) {

    suspend fun CoroutineScope.collect() {
        val mainDispatcher = Dispatchers.Main

        withContext(mainDispatcher) {
            pager.registerOnPageChangeCallback(callback)
        }
    }
}
