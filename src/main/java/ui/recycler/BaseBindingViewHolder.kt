package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import v4.ViewBinding

/**
 * Lets holders with different binding types share one base; callers cast binding back to its
 * concrete type.
 */
abstract class BaseBindingViewHolder(val binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root)
