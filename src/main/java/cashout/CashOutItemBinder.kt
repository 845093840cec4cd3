package cashout

import analytics.AnalyticsLogger
import app.cashout.CashOutRepaymentOption
import app.core.clicks
import app.databinding2.DetailsCardBinding
import app.databinding2.WebViewBaseBinding
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import kotlinx.coroutines.flow.Flow

/**
 * A type of 0 binds the agreement web view. Any other value binds a repayment details card.
 */
class CashOutItemBinder(private val fragment: CashOutSummaryFragment, val type : Int) : (Any, Any) -> Unit {
    override fun invoke(binding:  Any, item : Any) {

        when(type) {
        0 ->{
            // The casts throw ClassCastException if the binding or item does not match the type.
            val b = binding as WebViewBaseBinding
            val item = item as CashOutAgreementAdapterItem
            b.webView.webViewClient = AgreementWebViewClient(fragment, 0)

        }
            else -> {
                val binding = binding as DetailsCardBinding
                val item = item as CashOutRepaymentOption

                // Clicks on the info icon of each row
                val infoClicks = arrayOf<Flow<*>>(
                    InfoClickFlow(binding.rowOne.imageInfo.clicks(), 7),
                    InfoClickFlow(binding.rowTwo.imageInfo.clicks(), 8),
                    InfoClickFlow(binding.rowThree.imageInfo.clicks(), 9),
                    InfoClickFlow(binding.rowFour.imageInfo.clicks(), 10)
                )
                // Merging the four row flows lets a single collection below serve every info icon.
                val mergedClicks = AnalyticsLogger.mergeFlows(infoClicks)

                fragment.launchCollect(ShowAgreementDialogAction(item, fragment), mergedClicks)

            }
        }
    }


}
