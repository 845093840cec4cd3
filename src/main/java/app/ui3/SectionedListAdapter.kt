package app.ui3

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are the items of the list last submitted (written from its caller,
 * UserProfileAdapter: `submitList`, `getItem`; the subclass makes and binds the rows).
 */
abstract class SectionedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Any> = emptyList()

    fun submitList(list: List<Any>) {
        items = list.toList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size
}
