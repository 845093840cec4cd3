// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (the wheel adapter, survey/MicroWheelAdapter): one label of a date wheel, in the survey's answer colour.
package survey

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class MicroWheelViewHolder(private val adapter: MicroWheelAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun onBindViewHolder(label: String) {
        (itemView as TextView).apply {
            text = label
            setTextColor(adapter.config.answer)
        }
    }
}
