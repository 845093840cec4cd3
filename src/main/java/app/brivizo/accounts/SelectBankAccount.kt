/*
 * Passes a tapped row's account to the fragment's view model, reading viewModelDelegate.value on
 * each call.
 */
package app.brivizo.accounts

import au.com.valbetec.home.lending.brivizo.account.BrivizoAccountFragment

class SelectBankAccount(val fragment: BrivizoAccountFragment, val row: BankAccountRow) {

    operator fun invoke() {
        fragment.viewModelDelegate.value.selectAccount(row.bankAccount)
    }
}
