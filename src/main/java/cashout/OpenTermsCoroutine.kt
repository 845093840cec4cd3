/*
 * Opens the cash-out terms as HTML content in a dialog, tracking the button tap first.
 */
package cashout

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.htmldialog.showHtmlContent

internal fun openTermsCoroutine(fragment: CashOutSummaryShortFragment) {
    val termsText = (fragment.viewModel2.state as CashOutViewModel.State).termsAndConditionsAgreement
    // Empty terms text skips both the tracking event and the dialog.
    if (termsText.isNotEmpty()) {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.OPEN_TERMS)))
        // The dialog uses the child fragment manager and the terms screen name.
        fragment.collectFlow(Dialog.Custom.showHtmlContent(termsText, fragment.childFragmentManager, Screens.CASHOUT_SUMMARY_TERMS))
    }
}
