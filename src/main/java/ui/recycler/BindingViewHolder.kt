/*
 * Wraps a RecyclerViewBinding2 so that its root view becomes the row's item view.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerViewBinding2

class BindingViewHolder(val binding: RecyclerViewBinding2) :
    RecyclerView.ViewHolder(binding.root)
