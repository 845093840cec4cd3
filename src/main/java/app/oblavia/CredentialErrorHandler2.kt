package app.oblavia

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import dialogs.showAlert
import dialogs.showCustom
import app.auth.errors.LabelSource
import app.bank.linking.OblaViaLambda
import app.bank.linking.DispatchingFunction1
import app.bank.linking.ValueBox
import app.flow2.BannerContent
import app.flow2.BaseScreenFragment

/**
 * event.value is set to null in every branch, so a handled error is not processed again.
 */
suspend fun credentialErrorHandler2(event: ValueBox<Exception>, fragment: OblaViaCredentialFragment) {
    val obj = event.value
    when (obj) {
        is OblaViaException.InvalidBankState -> {
            // For invalid bank state and job issues, the pending job is cancelled before the
            // dialog is shown.
            fragment.getViewModel().cancelPendingJob()
            event.value = null
            val dialog = Dialog.Custom.buildCustom(OblaViaLambda.invalidBankStateDialog).build().showCustom(fragment.childFragmentManager, DispatchingFunction1(fragment, 5))
            BaseScreenFragment.collectFlow(fragment, dialog)
        }

        is OblaViaException.OblaViaJobIssue -> {
            fragment.getViewModel().cancelPendingJob()
            // The value is read before clearing, because the binder needs the issue afterwards.
            val value = event.value
            event.value = null
            val issue = value as OblaViaException.OblaViaJobIssue
            val dialog2 = Dialog.Custom.buildCustom(OblaViaLambda.jobIssueDialog).build().showCustom(fragment.childFragmentManager, OblaViaIssueBinder(issue))
            BaseScreenFragment.collectFlow(fragment, dialog2)
        }

        else -> {
            event.value = null
            // Other errors show an alert and cancel the job only for a LabelSource with a non-null
            // action. Anything else is cleared without feedback.
            if (obj is LabelSource) {
                val action: BannerContent? = obj.getAction()
                if (action != null) {
                    fragment.getViewModel().cancelPendingJob()
                    val alert = Dialog.Alert.withBuilder(AlertBuilderAction(action, 0)).build().showAlert(fragment.childFragmentManager)
                    BaseScreenFragment.collectFlow(fragment, alert)
                }
            }
        }
    }
}
