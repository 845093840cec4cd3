package app.ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapPageScrollListener(
    snapHelper: SnapHelper,
    @JvmField val callback: (Int, Float) -> Any?
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // Last child that is completely visible, searched from the end
            val lastSnappedChildPosition = layoutManager.findLastCompletelyVisibleItemPosition()

            // When the last visible item is also the last fully visible one, scrolling has settled
            // on it, so it is reported with offset 0.
            if (lastVisiblePosition != -1 && lastVisiblePosition == lastSnappedChildPosition) {
                callback.invoke(lastVisiblePosition, 0f)
            } else {
                // With no children there is nothing to measure, so nothing is reported.
                val firstChild = recyclerView.getChildAt(0) ?: return
                // Total horizontal scroll divided by the first child's width, less the first
                // visible position, e.g. 2700 / 1080 - 2 = 0.5; a zero width gives Infinity or
                // NaN rather than throwing.
                val positionOffset =
                    recyclerView.computeHorizontalScrollOffset().toFloat() / firstChild.width -
                        firstVisiblePosition

                callback.invoke(firstVisiblePosition, positionOffset)
            }
        }
    }
}
