/*
 * Loads the bank accounts from ManualIncomeService and writes them into the view model's state,
 * replacing the previous list.
 */
package lending.brivizo

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.network.contracts.ManualIncomeService
import network.responses.throwIfError

internal class FetchBankAccountsCoroutine(private val owner: BrivizoViewModel) {

    suspend operator fun invoke() {
        val response = (owner.manualIncomeService.value as ManualIncomeService).getBankAccounts()
        // setState runs only if throwIfError returns normally; a null body stores an empty list.
        response.throwIfError()
        owner.setState {
            copy(bankAccountList = response.body()?.accounts.orEmpty())
        }
    }
}
