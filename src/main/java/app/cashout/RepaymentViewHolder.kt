/*
 * Holds a card-header binding and an optional item listener for a RecyclerView row, adding no
 * behaviour.
 */
package app.cashout

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractCardHeaderBinding
import app.ui.banks.ItemListener

class RepaymentViewHolder(val listener: ItemListener?, val binding: AbstractCardHeaderBinding): RecyclerView.ViewHolder(binding.root) {

}
