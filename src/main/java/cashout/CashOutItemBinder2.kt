package cashout

import app.cashout.CashOutRepaymentOption
import app.core.ViewUtils
import app.databinding2.DetailsCardBinding
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import alertdialogs.showAlert
import fragments.collectFlow
import logging.AnalyticsLogger
import kotlin.jvm.functions.Function2

/**
 * Binds a repayment option card. bindItem 0 wires the four row info icons, and any other value
 * wires only the fee icon.
 */
class CashOutItemBinder2(val fragment: CashOutSummaryShortFragment, val bindItem: Int) : Function2<DetailsCardBinding, CashOutRepaymentOption, Unit> {

    override fun invoke(itemBinding: DetailsCardBinding, item: CashOutRepaymentOption) {
        when (bindItem) {
            0 -> {
                // Click flows of the info icons in the four rows, merged into one
                val desc1Click = ViewUtils.clicks(itemBinding.rowOne.imageInfo)
                val desc2Click = ViewUtils.clicks(itemBinding.rowTwo.imageInfo)
                val desc3Click = ViewUtils.clicks(itemBinding.rowThree.imageInfo)
                val desc4Click = ViewUtils.clicks(itemBinding.rowFour.imageInfo)
                // Each row's clicks are paired with its own number, 11 to 14, before merging, so
                // one collector serves all four icons.
                val allClicks = AnalyticsLogger.merge(
                        MappedClickFlow(desc1Click, 11),
                        MappedClickFlow(desc2Click, 12),
                        MappedClickFlow(desc3Click, 13),
                        MappedClickFlow(desc4Click, 14))
                fragment.launchCollect(CashOutDialogAction(item, fragment, null), allClicks)
            }
            else -> {
                val termsClick = ViewUtils.clicks(itemBinding.inclFeeIcon)
                // Every tap on the fee icon builds and shows a new alert with the short annuity
                // terms text.
                fragment.launchCollect({
                    fragment.collectFlow(Dialog.Alert.buildAlert { shortAnnuityTermsNoLinkBodyRes }.build().showAlert(fragment.childFragmentManager))
                }, termsClick)
            }
        }
    }
}
