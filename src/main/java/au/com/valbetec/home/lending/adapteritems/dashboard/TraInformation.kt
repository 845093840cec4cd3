/*
 * Dashboard card for TRA information. bind casts the binding to CardBaseBinding and shows only the
 * hint text. briefMessage and detailMessage are held on the item.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import adapters.BudgetViewHolder
import au.com.valbetec.R
import app.databinding2.CardBaseBinding
import items.LendingDashboardItem
import androidx.databinding.ViewDataBinding

internal data class TraInformation(
    val hint: String,
    val briefMessage: String,
    val detailMessage: String
) : LendingDashboardItem() {

    override val layoutId = R.layout.tra_information
    /**
     * A fixed id, so the list holds a single card of this type.
     */
    override val id = -65521520L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        binding as CardBaseBinding

        binding.textView.text = hint
    }
}
