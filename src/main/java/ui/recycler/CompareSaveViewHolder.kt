package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.bank.linking.DispatchingFunction1
import au.com.valbetec.R
import au.com.valbetec.data.categories.CompareSaveItem
import app.databinding2.ShimmerItemBinding

class CompareSaveViewHolder(
    val adapter: CompareSaveAdapter,
    val binding: ShimmerItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    val context = binding.root.context

    fun onBindViewHolder(item: CompareSaveItem) {
        // Rows are keyed by ordinal, so reordering CompareSaveItem entries changes their titles
        // and icons. Any ordinal past 2 keeps the text and icon the recycled view last showed.
        when (item.ordinal) {
            0 -> {
                binding.titleText.text = context.getText(R.string.electricity_gas)
                binding.iconImage.setBackgroundResource(R.drawable.icon_energy)
            }
            1 -> {
                binding.titleText.text = context.getText(R.string.internet)
                binding.iconImage.setBackgroundResource(R.drawable.icon_internet)
            }
            2 -> {
                binding.titleText.text = context.getText(R.string.mobile_plans)
                binding.iconImage.setBackgroundResource(R.drawable.sync_devices)
            }
        }
        // Only the list constructor puts a DispatchingFunction1 in config, so this holder needs an
        // adapter built that way.
        binding.root.setOnClickListener {
            (adapter.config as DispatchingFunction1).invoke(item)
        }
        binding.executePendingBindings()
    }

    companion object {
        const val defaultType = 0
    }
}
