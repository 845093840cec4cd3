/*
 * Keeps a SpendingCategoriesBinding whose root is the item view; DailySpendingsAdapter fills it
 * for each day.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SpendingCategoriesBinding

class CategoriesDetailsViewHolder(val binding: SpendingCategoriesBinding) :
    RecyclerView.ViewHolder(binding.root)
