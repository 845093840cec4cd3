/*
 * Turns a pending error held in a ValueBox into a dialog on the old credential screen, then clears
 * the box. Invalid bank state offers a retry that calls the fragment's retry. A job issue shows a
 * close dialog titled with the error's own text. Any other value shows an alert only when it is a
 * LabelSource with an action.
 */
package app.oblavia

import android.view.View
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.OblaViaException
import au.com.valbetec.basiq.views.fragments.OldOblaViaCredentialFragment
import app.bank.linking.OblaViaLambda
import app.bank.linking.ValueBox
import dialogs.showAlert
import dialogs.showCustom
import app.auth.errors.LabelSource

class CredentialErrorHandler(private val fragment: OldOblaViaCredentialFragment) {
    operator fun invoke(result: ValueBox<Any>) {
        val value = result.value
        // The box must hold null or an Exception, because this cast throws on any other value.
        // Null falls through to the else branch.
        when (value as Exception?) {
            is OblaViaException.InvalidBankState -> {
                // Each branch clears the box first, so the same error is not shown again.
                result.value = null
                fragment.collectFlow(
                    Dialog.Custom.buildCustom(OblaViaLambda.DIALOG_ERROR_RETRY)
                        .build()
                        .showCustom(fragment.childFragmentManager, fragment::retry)
                )
            }
            is OblaViaException.OblaViaJobIssue -> {
                result.value = null
                // The when subject is a cast expression rather than the variable, so value is not
                // smart-cast and must be cast again here.
                val myError = value as OblaViaException.OblaViaJobIssue
                fragment.collectFlow(
                    Dialog.Custom.buildCustom(OblaViaLambda.DIALOG_ERROR_CLOSE)
                        .build()
                        .showCustom(fragment.childFragmentManager) { binding ->
                            binding.titleText.text = myError.title
                            binding.messageText.text = myError.message
                            // The security container is hidden because this dialog only carries
                            // the error's title and message.
                            binding.containerSecurity.visibility = View.GONE
                        }
                )
            }
            else -> {
                // A null value, or one that is not a LabelSource with an action, is cleared
                // without showing anything.
                result.value = null
                (value as? LabelSource)?.action?.let { action ->
                    fragment.collectFlow(
                        Dialog.Alert.buildAlert { action }
                            .build()
                            .showAlert(fragment.childFragmentManager)
                    )
                }
            }
        }
    }
}
