/*
 * Sets horizontal gaps: edgeSpacing goes left of position 0 and right of position spanCount - 1,
 * and every other side gets half of spacing, so neighbours end up one full spacing apart.
 */
package app.survey.micro2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.view.ItemMetrics

class SpacingItemDecoration(
        val spanCount: Int,
        val metricts: ItemMetrics) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, s: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        rect.left = if (position == 0) metricts.edgeSpacing else metricts.spacing / 2
        rect.right = if (position == spanCount - 1) metricts.edgeSpacing else metricts.spacing / 2
    }
}
