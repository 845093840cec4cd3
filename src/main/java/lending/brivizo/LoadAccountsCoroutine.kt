/*
 * Runs the bank-account fetch inside the view model's loadContent wrapper and returns its result.
 */
package lending.brivizo

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import app.content.loadContent

internal class LoadAccountsCoroutine(private val owner: BrivizoViewModel) {

    suspend operator fun invoke() = owner.loadContent { FetchBankAccountsCoroutine(owner).invoke() }
}
