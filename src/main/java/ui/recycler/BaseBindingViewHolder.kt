/*
 * Holds any data binding and uses its root view as the item view.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding

abstract class BaseBindingViewHolder(val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root)
