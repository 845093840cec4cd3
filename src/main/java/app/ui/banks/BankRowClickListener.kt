/*
 * Handles a tap on a bank row: it logs the choice to Firebase and to the fragment's tracking, then
 * takes one of three paths. An unavailable bank shows an alert, the bank the fragment already
 * links shows a same-bank alert whose result goes to a reconnect action, and any other bank starts
 * a connect task. The row's institution is read from the description view's tag, so the row must
 * be bound before a tap.
 */
package app.ui.banks

import alertcontent.AlertContents
import analytics.logAction
import app.dialog2.showAlert
import app.oblavia.ConnectBankAction
import app.oblavia.ReconnectBankAction
import app.settings.AnalyticsEvents
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.basiq.InstitutionsDetail
import au.com.valbetec.tracking.AppEventIdentifiers
import bankalerts.UnavailableBankAlert
import fragmentflows.FragmentFlows

/** A tap on a bank row of the bank list (BankClickDispatcher's kind 0). */
class BankRowClickListener(
    private val viewHolder: BankViewHolder,
    private val adapter: BankListAdapter,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        AnalyticsEvents.firebaseAnalytics.logAction("on_signup_bank", "on_signup_bank_select")
        val detail = viewHolder.binding.descriptionView.tag as InstitutionsDetail
        val holder = adapter.clickListener
        // A missing type, availability or preference is sent as empty, false or false.
        val bankSelected = AppEventIdentifiers.BankSelected(
            detail.shortName,
            detail.id,
            detail.institutionType ?: "",
            detail.isUnavailable ?: false,
            detail.isPreferred ?: false,
        )
        val event = TrackingElement.Event(bankSelected)
        val fragment = holder.fragment
        fragment.trackEvent(event)
        // A null isUnavailable counts as available and falls through to the next checks.
        if (detail.isUnavailable == true) {
            val alert = Dialog.Alert.builder(UnavailableBankAlert(detail, 2)).build()
            FragmentFlows.collect(fragment, showAlert(alert, fragment.childFragmentManager))
        } else if (detail.id == fragment.linkedInstitutionId) {
            val alert = Dialog.Alert.builder(AlertContents.sameBank).build()
            val result = showAlert(alert, fragment.childFragmentManager)
            fragment.collectDialogResult(ReconnectBankAction(fragment, detail, null), result)
        } else {
            fragment.launchTask(ConnectBankAction(fragment, detail, null))
        }
    }
}
