package cashout

import app.cashout.CashOutRepaymentOption
import app.core.ViewUtils
import app.databinding2.DetailsCardBinding
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import app.dialog2.showAlert
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge as mergeClicks
import resources.StringResources.getText as stringRes
import kotlin.jvm.functions.Function2

/**
 * Binds a repayment option card. bindItem 0 wires the four row info icons, and any other value
 * wires only the fee icon. The short summary registers it as ShortItemBinder.
 */
class CashOutItemBinder2(val fragment: CashOutSummaryShortFragment, val bindItem: Int) : Function2<DetailsCardBinding, CashOutRepaymentOption, Unit> {

    override fun invoke(itemBinding: DetailsCardBinding, item: CashOutRepaymentOption) {
        when (bindItem) {
            0 -> {
                // Click flows of the info icons in the four rows, merged into one
                val desc1Click = ViewUtils.clicks(itemBinding.rowOne.infoIcon)
                val desc2Click = ViewUtils.clicks(itemBinding.rowTwo.infoIcon)
                val desc3Click = ViewUtils.clicks(itemBinding.rowThree.infoIcon)
                val desc4Click = ViewUtils.clicks(itemBinding.rowFour.infoIcon)
                // Each row's clicks are paired with its own number, 11 to 14 (MappedClickFlow: the
                // rows' installments, 0 to 3), before merging, so one collector serves all four icons.
                val allClicks = mergeClicks(
                        desc1Click.map { 0 },
                        desc2Click.map { 1 },
                        desc3Click.map { 2 },
                        desc4Click.map { 3 })
                fragment.launchCollect(CashOutDialogAction(item, fragment), allClicks)
            }
            else -> {
                // The card's "incl. fee" icon (the binding's base names incl_fee_icon iconImage).
                val termsClick = ViewUtils.clicks(itemBinding.iconImage)
                // Every tap on the fee icon builds and shows a new alert with the short annuity
                // terms text.
                fragment.launchCollect({ _: Unit ->
                    fragment.collectFlow(showAlert(Dialog.Alert.buildAlert {
                        it.message = stringRes(R.string.short_annuity_terms_no_link_body)
                        it.setTertiaryCta(stringRes(R.string.button_close))
                    }.build(), fragment.childFragmentManager))
                }, termsClick)
            }
        }
    }
}
