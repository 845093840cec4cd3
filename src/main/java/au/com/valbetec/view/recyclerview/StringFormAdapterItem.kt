/*
 * Form list item that binds one FormField to the text input layout, using the field's inputType as
 * the item id.
 */
package au.com.valbetec.view.recyclerview

import androidx.lifecycle.z_2
import au.com.valbetec.R
import app.databinding3.TextInputBindingBase
import app.state.FormField
import listitem.BudgetViewHolder
import listitem.FormAdapterItem

data class StringFormAdapterItem(
    val input: FormField,
    val scopeProvider: () -> z_2
) : FormAdapterItem<TextInputBindingBase> {

    override val layoutId = R.layout.layout_input_text

    override val id = input.inputType

    override fun bind(binding: TextInputBindingBase, holder: BudgetViewHolder) {
        // The scope is fetched anew on each bind.
        input.bindView(binding.textInput, scopeProvider())
    }
}
