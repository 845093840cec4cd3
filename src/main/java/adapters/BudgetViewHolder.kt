package adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Holds one row's binding; container is the row's root view. */
class BudgetViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: View get() = binding.root
}
