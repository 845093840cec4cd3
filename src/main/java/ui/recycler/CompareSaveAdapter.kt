/*
 * Adapts two unrelated lists through one class. The constructor fixes a mode in viewType and
 * stores that mode's extra object in config: either the tap action or a color scheme.
 * onCreateViewHolder and onBindViewHolder both branch on the stored mode and ignore the viewType
 * that RecyclerView passes in, so every row in one adapter is the same kind. In list mode, each
 * CompareSaveViewHolder reads the tap action back out of config through its adapter reference.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.categories.CompareSaveItem
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import survey.MicroWheelAdapter
import survey.MicroWheelViewHolder
import app.databinding2.ShimmerItemBinding
import androidx.databinding.DataBindingUtil

// Serves either the compare-and-save list (viewType 0) or the micro wheel labels (viewType 1).
class CompareSaveAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewType : Int
    /**
     * The color-scheme constructor starts with an empty list, so that mode shows no rows until
     * items is replaced. In that mode every element must be a String, because onBindViewHolder
     * casts each one.
     */
    var items: List<Any>
    /**
     * Holds the tap action in mode 0 and the MicroColorScheme in mode 1. Each reader casts it to
     * the type its mode expects.
     */
    val config : Any
    constructor(
            list: List<CompareSaveItem>,
            action: (CompareSaveItem) -> Unit
    ) {
        viewType = 0
        items = list
        config = action
    }
    constructor(colorScheme : MicroColorScheme) {
        viewType = 1
        config = colorScheme
        items = emptyList()
    }
    override fun getItemCount(): Int {
        return items.size
    }
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                (h as CompareSaveViewHolder).onBindViewHolder(items[position] as CompareSaveItem)
            }

            else -> {
                (h as MicroWheelViewHolder).onBindViewHolder(items[position] as String)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The stored mode is checked rather than the parameter, because getItemViewType is not
        // overridden and therefore always reports 0 here.
        return when (this.viewType) {
            0 -> {
                val binding: ShimmerItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), R.layout.layout_compare_save_list_item, parent, false
                )
                CompareSaveViewHolder(
                    this,
                    binding
                )
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val itemView = inflater.inflate(
                    R.layout.item_micro_wheel,
                    parent,
                    false
                )

                // Each wheel row gets its own MicroWheelAdapter, built from the stored color
                // scheme.
                return MicroWheelViewHolder(MicroWheelAdapter(config as MicroColorScheme), itemView)
            }
        }
    }
}
