package app.oblavia

import app.databinding2.BankLinkFormBinding
import app.dialog2.showAlert
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment

/**
 * The bank log-in's forgot-details button: the selected bank's recovery links as an alert
 * (ForgotCredentialsDialogBuilder); the chosen one opens (CredentialAlertAction).
 */
class ForgotDetailsCoroutine(
    private val fragment: OblaViaCredentialFragment,
    private val binding: BankLinkFormBinding
) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        val institution = fragment.viewModel.currentState.selectedFinanceInstitution ?: return
        val alert = Dialog.Alert.builder(ForgotCredentialsDialogBuilder(institution)).build()
        fragment.collectDialogResult(CredentialAlertAction(fragment, institution, null), showAlert(alert, fragment.childFragmentManager))
    }
}
