/*
 * Binds the two row kinds of the agreement screen's list. Kind 0 gives a WebViewBaseBinding's web
 * view an AgreementWebViewClient. Any other kind treats the pair as a DetailsCardBinding and a
 * repayment option. It merges the info-icon clicks of the card's four rows into one flow of row
 * indexes, and the fragment collects that flow with a CashOutInstallmentAlertCollector for that
 * option.
 */
package cashout2

import app.databinding2.DetailsCardBinding
import app.databinding2.WebViewBaseBinding
import kotlinx.coroutines.flow.merge as combineFlows
import viewevents.clicks as clickFlow
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import cashout.AgreementWebViewClient
import app.cashout.CashOutRepaymentOption as InstallmentsAdapterItem
import kotlinx.coroutines.flow.map

internal class CashOutAgreementBinder(
    private val fragment: CashOutSummaryTRAFragment,
    private val kind: Int,
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        // Every kind other than 0 takes the details-card branch, so arguments that do not match
        // that kind's binding type throw on the casts.
        when (kind) {
            0 -> {
                val itemBinding = p1 as WebViewBaseBinding
                itemBinding.webView.webViewClient = AgreementWebViewClient(fragment, 1)
            }
            else -> {
                val itemBinding = p1 as DetailsCardBinding
                val item = p2 as InstallmentsAdapterItem
                itemBinding.collect(item)
            }
        }
    }

    private val app.databinding2.TransactionItemBaseBinding.imageInfo get() = infoIcon

    // Each row's info icon emits the index of the installment it belongs to
    private fun DetailsCardBinding.collect(item: InstallmentsAdapterItem) {
        listOf(
            rowOne.imageInfo.clickFlow().map { 0 },
            rowTwo.imageInfo.clickFlow().map { 1 },
            rowThree.imageInfo.clickFlow().map { 2 },
            rowFour.imageInfo.clickFlow().map { 3 }
        ).combineFlows().run {
            // The collector gets the same repayment option that this card was bound with.
            fragment.launchCollect(
                CashOutInstallmentAlertCollector(
                    item,
                    fragment
                )::invoke,
                this
            )
        }
    }
}
