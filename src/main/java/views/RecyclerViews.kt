package views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the adapter of a list, with the given layout manager or, when none is given and the list
 * has none yet, a vertical linear one.
 */
fun RecyclerView.attachAdapter(adapter: RecyclerView.Adapter<*>, layoutManager: RecyclerView.LayoutManager?) {
    if (layoutManager != null) {
        this.layoutManager = layoutManager
    } else if (this.layoutManager == null) {
        this.layoutManager = LinearLayoutManager(context)
    }
    this.adapter = adapter
}
