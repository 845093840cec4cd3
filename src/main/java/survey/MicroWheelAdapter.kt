package survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

/**
 * The micro wheel labels' adapter: the wheel role (viewType 1) of the R8-merged
 * ui.recycler.CompareSaveAdapter, which also serves the compare-and-save list.
 */
class MicroWheelAdapter(val config: MicroColorScheme) : RecyclerView.Adapter<MicroWheelViewHolder>() {
    // Starts empty, so labels must be assigned to items before any row appears.
    var items: List<String> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(h: MicroWheelViewHolder, position: Int) = h.onBindViewHolder(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MicroWheelViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_micro_wheel, parent, false)
        return MicroWheelViewHolder(this, itemView)
    }
}
