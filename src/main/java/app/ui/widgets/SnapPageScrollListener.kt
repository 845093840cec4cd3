package app.ui.widgets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y1_2
import app.lambda.ComposeLambda

class SnapPageScrollListener(
    snapHelper: y1_2,
    @JvmField val callback: ComposeLambda
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = Unit

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisiblePosition = layoutManager.Q0()
            val lastVisiblePosition = layoutManager.N0()

            // Last child that is completely visible, searched from the end
            val lastSnappedChild = layoutManager.T0(layoutManager.w() - 1,
                -1,
                true,
                false)
            val lastSnappedChildPosition =
                if (lastSnappedChild != null) RecyclerView.LayoutManager.H(lastSnappedChild) else -1

            // When the last visible item is also the last fully visible one, scrolling has settled
            // on it, so it is reported with offset 0.
            if (lastVisiblePosition != -1 && lastVisiblePosition == lastSnappedChildPosition) {
                callback.invoke(lastVisiblePosition, 0f)
            } else {
                // With no children there is nothing to measure, so nothing is reported.
                val firstChild = recyclerView.getChildAt(0) ?: return
                // Total horizontal scroll divided by the first child's width, e.g. 540 / 1080 =
                // 0.5; a zero width gives Infinity or NaN rather than throwing.
                val positionOffset =
                    recyclerView.computeHorizontalScrollOffset().toFloat() / firstChild.width

                callback.invoke(firstVisiblePosition, positionOffset)
            }
        }
    }
}
