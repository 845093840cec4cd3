/*
 * Binds one row of the cash-out summary list, with the row kind fixed by the type given at
 * construction. For type 0 the binding is treated as a web view and gets an agreement web view
 * client. For any other type it is a details card: the info-icon clicks of its four rows are
 * merged into one flow of row indices, and the fragment collects that flow.
 */
package cashout

import app.cashout.CashOutRepaymentOption
import app.core.ViewUtils
import app.databinding2.DetailsCardBinding
import app.databinding2.WebViewBaseBinding
import au.com.valbetec.home.lending.adapteritems.cashout.CashOutAgreementAdapterItem
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class CashOutItemBinder(private val fragment: CashOutSummaryFragment, val type : Int) : (Any, Any) -> Unit {
    override fun invoke(binding:  Any, item : Any) {

        when(type) {
        0 ->{
            val b = binding as WebViewBaseBinding
            val item = item as CashOutAgreementAdapterItem
            b.webView.webViewClient = AgreementWebViewClient(fragment, 0)

        }
            else -> {
                val binding = binding as DetailsCardBinding
                val item = item as CashOutRepaymentOption

                // Clicks on the info icon of each row, as the row's index (StateFlowEmitter's kinds
                // 7 to 10 map them to 0 to 3)
                val infoClicks = listOf(binding.rowOne, binding.rowTwo, binding.rowThree, binding.rowFour)
                    .mapIndexed { index, row -> ViewUtils.clicks(row.infoIcon).map { index } }
                val mergedClicks = merge(*infoClicks.toTypedArray())

                // Each emitted index reaches ShowAgreementDialogAction.perform, which uses it to
                // look up the matching installment of this option.
                fragment.launchCollect(ShowAgreementDialogAction(item, fragment), mergedClicks)

            }
        }
    }


}
