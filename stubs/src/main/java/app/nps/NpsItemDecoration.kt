// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the portrait NPS grid's spacing: items of itemSize, spacing apart, the row centred by padding.
package app.nps

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NpsItemDecoration(val itemSize: Int, val spacing: Int, val padding: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        val spans = (parent.layoutManager as StaggeredGridLayoutManager).spanCount
        outRect.left = if (span == 0) padding else spacing / 2
        outRect.right = if (span == spans - 1) padding else spacing / 2
        outRect.bottom = spacing
    }
}
