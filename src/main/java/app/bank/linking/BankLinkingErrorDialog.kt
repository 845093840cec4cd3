package app.bank.linking

import app.flow2.CustomDialogBuilder
import au.com.valbetec.R

/**
 * The bank-linking error dialog (OblaViaLambda's ids 15, 16, 24 and 25, moved out of that R8-merged
 * lambda for the bank log-in's errors): a title and message, closed by its close button.
 */
object BankLinkingErrorDialog : (CustomDialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: CustomDialogBuilder) {
        dialogBuilder.layoutId = R.layout.dialog_bank_linking_error
        dialogBuilder.terminalViewIds = listOf(R.id.button_close)
    }
}
