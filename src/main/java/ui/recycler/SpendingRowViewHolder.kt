package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ShimmerBinding

/**
 * Holder for one transaction row; TransactionsAdapter binds its views directly.
 */
class SpendingRowViewHolder(val binding: ShimmerBinding) :
    RecyclerView.ViewHolder(binding.root)
