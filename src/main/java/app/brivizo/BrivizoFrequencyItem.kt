/*
 * Renders one pay cycle frequency as a selectable text row; bind casts the binding to
 * SingleTextBindingBase, so any other binding type throws ClassCastException.
 */
package app.brivizo

import app.adapter.BudgetItem
import app.adapter.BudgetViewHolder
import androidx.databinding.ViewDataBinding
import app.databinding2.SingleTextBindingBase
import au.com.valbetec.R
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency

class BrivizoFrequencyItem(val frequency: BrivizoFrequency, val selected: Boolean) : BudgetItem {

    /**
     * Every instance reports this same id.
     */
    override val id = -1933796453L

    override val layoutId = R.layout.layout_brivizo_item_row

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        with(binding as SingleTextBindingBase) {
            textView.text = frequency.title
            textView.isSelected = selected
        }
    }

}
