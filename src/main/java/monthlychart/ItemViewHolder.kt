/*
 * Row holder whose item view is a loading-state binding's root.
 */
package monthlychart

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LoadingStateBinding

class ItemViewHolder(val binding: LoadingStateBinding) : RecyclerView.ViewHolder(binding.root)
