/*
 * A RecyclerView view holder keeping a text binding and an optional bank listener for its row.
 */
package app.lending

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractTextBinding
import app.ui.banks.BankListener

internal class RepaymentViewHolder(
    val listener: BankListener?,
    val binding: AbstractTextBinding
) : RecyclerView.ViewHolder(binding.root)
