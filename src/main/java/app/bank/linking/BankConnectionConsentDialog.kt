package app.bank.linking

import app.flow2.CustomDialogBuilder
import au.com.valbetec.R
import au.com.valbetec.arch.view.FragmentContainerType

/**
 * The bank-connection consent dialog (OblaViaLambda's id 28 and its unlisted ids, moved out of that
 * R8-merged lambda for the manage-account screen's stop sharing): any of its three buttons ends it.
 */
object BankConnectionConsentDialog : (CustomDialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: CustomDialogBuilder) {
        dialogBuilder.containerType = FragmentContainerType.DIALOG
        dialogBuilder.layoutId = R.layout.dialog_bank_connection_consent
        dialogBuilder.terminalViewIds = listOf(R.id.button_primary, R.id.button_secondary, R.id.button_tertiary)
    }
}
