/*
 * Keeps a SpendingRowBinding whose root view serves as the row; TransactionsAdapter fills it.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SpendingRowBinding

class SpendingRowViewHolder(val binding: SpendingRowBinding) :
    RecyclerView.ViewHolder(binding.root)
