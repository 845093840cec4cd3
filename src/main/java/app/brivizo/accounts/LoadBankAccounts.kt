/*
 * Turns a view-model state into dashboard rows by wrapping each account in a BankAccountRow, then
 * replaces the adapter's items with that list.
 */
package app.brivizo.accounts

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import adapters.DashboardAdapter

class LoadBankAccounts(private val listener: DashboardAdapter) : suspend (BrivizoViewModel.State) -> Unit {

    override suspend operator fun invoke(state: BrivizoViewModel.State) {
        listener.setItems(
            state.bankAccountList.map { account ->
                BankAccountRow(
                    bankAccount = account,
                    selected = account == state.selectedBankAccount
                )
            }
        )
    }
}
