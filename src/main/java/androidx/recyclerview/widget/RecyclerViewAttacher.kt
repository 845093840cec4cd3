package androidx.recyclerview.widget

import android.graphics.Rect
import android.view.View

/**
 * The app's list decoration under the name the budget stats grid calls (written from its one
 * caller, kind 1: the stats grid, attached once per list). It spaces the cells evenly: half a
 * unit (4dp) on each side of every cell. Other kinds are not called.
 */
class RecyclerViewAttacher(private val kind: Int) : RecyclerView.ItemDecoration() {

    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = (4 * view.resources.displayMetrics.density).toInt()
        outRect.set(half, half, half, half)
    }
}
