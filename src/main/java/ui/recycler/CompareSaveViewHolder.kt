/*
 * Fills a compare-and-save row from a CompareSaveItem. The item's ordinal picks the label string
 * and the icon. A tap hands the item to the action stored in the owning adapter's config. Ordinals
 * other than 0, 1 or 2 leave the text and icon unchanged, so a recycled row keeps whatever was
 * bound to it before.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.categories.CompareSaveItem
import app.databinding2.ShimmerItemBinding

class CompareSaveViewHolder(
    val adapter: CompareSaveAdapter,
    val binding: ShimmerItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context

    fun onBindViewHolder(item: CompareSaveItem) {
        when (item.ordinal) {
            0 -> {
                binding.textView.text = context.getText(R.string.electricity_gas)
                binding.iconView.setBackgroundResource(R.drawable.icon_energy)
            }
            1 -> {
                binding.textView.text = context.getText(R.string.internet)
                binding.iconView.setBackgroundResource(R.drawable.icon_internet)
            }
            2 -> {
                binding.textView.text = context.getText(R.string.mobile_plans)
                binding.iconView.setBackgroundResource(R.drawable.sync_devices)
            }
        }
        // Only the list constructor puts the tap action in config, so this holder needs an
        // adapter built that way.
        binding.root.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            (adapter.config as (CompareSaveItem) -> Unit).invoke(item)
        }
        // Makes the binding apply its pending changes now, so the row's views are updated in this
        // bind rather than on a later frame.
        binding.executePendingBindings()
    }

    companion object {
        const val defaultType = 0
    }
}
