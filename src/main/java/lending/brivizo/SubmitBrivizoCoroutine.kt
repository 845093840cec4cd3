/*
 * Runs the manual-income submission inside the view model's loadContent wrapper and returns
 * whatever loadContent returns.
 */
package lending.brivizo

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import app.content.loadContent

internal class SubmitBrivizoCoroutine(private val owner: BrivizoViewModel) {

    suspend operator fun invoke() = owner.loadContent { SubmitManualIncomeCoroutine(owner).invoke() }
}
