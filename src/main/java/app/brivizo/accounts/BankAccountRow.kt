/*
 * Renders one manual income account as a list row, filling a three-label binding with the
 * institution name, account number and formatted available funds, and showing whether the row is
 * selected.
 */
package app.brivizo.accounts

import au.com.valbetec.R
import au.com.valbetec.data.finance.ManualIncomeAccount
import app.adapter.BudgetItem
import app.adapter.BudgetViewHolder
import app.databinding2.ThreeLabelBinding
import resources.StringResources
import androidx.databinding.ViewDataBinding

class BankAccountRow(
    val bankAccount: ManualIncomeAccount,
    val selected: Boolean
) : BudgetItem {

    override val layoutId = R.layout.layout_bank_account_row
    override val id = -969202644L

    override fun bind(viewBinding: ViewDataBinding, viewHolder: BudgetViewHolder) {
        // The cast throws if the layout inflated for layoutId does not produce a
        // ThreeLabelBinding, so the two must change together.
        viewBinding as ThreeLabelBinding
        viewBinding.labelTwo.text = bankAccount.financialInstitutionName
        viewBinding.labelThree.text = bankAccount.number
        viewBinding.labelOne.text = StringResources.formatString(R.string.brivizo_bank_account_amount, bankAccount.availableFunds.toString())
        viewBinding.root.isSelected = selected
    }
}
