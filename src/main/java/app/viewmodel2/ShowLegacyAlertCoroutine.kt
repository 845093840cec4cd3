package app.viewmodel2

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.commonviews.forms.view.DataRecoveryVerificationFragment
import dialogs.showAlert
import flows.observeIn
import scopes.viewScope

/**
 * Shows the legacy data alert, built from the state at the time of the request, when the view model asks for it.
 */
fun showLegacyAlert(fragment: DataRecoveryVerificationFragment): suspend (Unit) -> Unit = {
  val currentState = fragment.viewModel.state
  if (fragment.viewModel.shouldShowLegacyAlert().await()) {
    // Uses the state read before the await, so changes made while the check ran do not appear in
    // the alert.
    val alert = Dialog.Alert.create { legacyDataAlert(currentState) }.build()
    // Tied to viewScope, so observing the alert stops when the view goes away.
    alert.showAlert(fragment.childFragmentManager).observeIn(fragment.viewScope)
  }
}
