/*
 * Turns an exception held in a ValueBox into an error dialog on the credential screen. Every
 * branch clears the box, and each branch that shows a dialog first cancels the view model's
 * pending job, then hands the dialog to collectFlow. A repeat call with the cleared box reaches
 * the else branch with null and does nothing.
 */
package app.oblavia

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import androidx.databinding.ViewDataBinding
import app.dialog2.showCustom
import dialogs.showAlert
import app.auth.errors.LabelSource
import app.bank.linking.BankLinkingErrorDialog
import app.databinding2.AbstractTitleMessageBinding
import app.bank.linking.ValueBox
import app.flow2.BannerContent
import app.flow2.BaseScreenFragment

suspend fun credentialErrorHandler2(event: ValueBox<Exception>, fragment: OblaViaCredentialFragment) {
    val obj = event.value
    when (obj) {
        is OblaViaException.InvalidBankState -> {
            fragment.viewModel.cancelPendingJob()
            event.value = null
            // The dialog shows the user action's title and message.
            val action = fragment.viewModel.currentState.userActionResponse
            // The layout binding is cast to AbstractTitleMessageBinding at run time, so the
            // BankLinkingErrorDialog layout must produce that binding type or the callback throws
            // ClassCastException.
            val dialog = showCustom(Dialog.Custom.buildCustom(BankLinkingErrorDialog).build(), fragment.childFragmentManager) {
                (it as AbstractTitleMessageBinding).run { titleText.text = action?.title; messageText.text = action?.detail }
            }
            fragment.collectFlow(dialog)
        }

        is OblaViaException.OblaViaJobIssue -> {
            fragment.viewModel.cancelPendingJob()
            // The box is read again before being cleared, and that value is the issue that
            // OblaViaIssueBinder writes into the dialog.
            val value = event.value
            event.value = null
            val issue = value as OblaViaException.OblaViaJobIssue
            val dialog2 = showCustom(Dialog.Custom.buildCustom(BankLinkingErrorDialog).build(), fragment.childFragmentManager, OblaViaIssueBinder(issue) as (ViewDataBinding) -> Unit)
            fragment.collectFlow(dialog2)
        }

        else -> {
            event.value = null
            // Any other exception shows an alert only if it implements LabelSource and returns a
            // non-null action; otherwise it is only cleared.
            if (obj is LabelSource) {
                val action: BannerContent? = obj.getAction()
                if (action != null) {
                    fragment.viewModel.cancelPendingJob()
                    val alert = Dialog.Alert.builder(AlertBuilderAction(action, 0)).build().showAlert(fragment.childFragmentManager)
                    fragment.collectFlow(alert)
                }
            }
        }
    }
}
