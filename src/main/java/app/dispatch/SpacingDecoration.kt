package app.dispatch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [spacingPx] below each row of a vertical list (written from its callers); with
 * [shouldSkipLast] the last row gets none.
 */
class SpacingDecoration(
    private val spacingPx: Int,
    private val shouldSkipLast: Boolean,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (shouldSkipLast && position == last) 0 else spacingPx
    }
}
