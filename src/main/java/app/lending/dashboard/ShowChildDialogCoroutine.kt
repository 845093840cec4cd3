package app.lending.dashboard

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow
import app.databinding2.BaseAgreementDialogBinding
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.lending.LoanHistoryItem
import app.dialog2.showCustom

suspend fun ShowChildDialogCoroutine(fragment: LendingDashboardFragment, item: LoanHistoryItem) {
    val dialogResults = historyDetails(fragment, item)
    // Dialog results are handled with the same fragment and history item.
    fragment.collectFlowWithHandler({ action: Dialog.Custom.Action -> fragment.handleAgreementDialog(item, action) }, dialogResults);
}

/** A history row's details dialog in [fragment]'s child manager: the dashboard's and the activities list's rows (kinds 26 and 24 of DispatchingFunction). */
fun historyDetails(fragment: Fragment, item: LoanHistoryItem): Flow<Dialog.Custom.Action> {
    // The history details' layout and close button (kind 9 of the merged DashboardLambda).
    val dialog = Dialog.Custom.buildCustom(DashboardLambda.historyDetailsLayout).build();
    val childFragmentManager = fragment.childFragmentManager;
    // The child fragment manager ties the dialog to this fragment rather than to its activity.
    // The details are bound as kind 26 of the merged DispatchingFunction binds them (held here): the
    // fee for a repayment, the agreement button for a cash-out; the reference is the payment's.
    return showCustom(dialog, childFragmentManager) { bound ->
        (bound as BaseAgreementDialogBinding).run {
            icon.setImageResource(item.imageResId)
            description.text = item.title
            date.text = item.date
            amount.text = item.amount.format()
            fees.visibility = if (!item.isCashOut) View.VISIBLE else View.GONE
            fees.text = fragment.getString(R.string.label_repayment_fee, Currency(item.item.exactFee).format())
            reference.text = item.item.cheqPayReference
            buttonAgreement.visibility = if (item.isCashOut) View.VISIBLE else View.GONE
        }
    };
}
