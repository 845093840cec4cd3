package app.ui.banks

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The blocker page's steps, one bullet point a row (written from its caller; [kind] 0 is that list). */
class BulletPointAdapter(private val items: List<String>, private val kind: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "\u2022 " + items[position]
    }

    override fun getItemCount() = items.size
}
