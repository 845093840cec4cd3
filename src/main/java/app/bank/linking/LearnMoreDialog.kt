package app.bank.linking

import app.flow2.CustomDialogBuilder
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens

/**
 * The bank-linking "more information" dialog (OblaViaLambda's ids 12, 13 and 27, moved out of that
 * R8-merged lambda for the CDR disclaimer, which names it SHOW_ALERT_SUBMISSION): the learn-more
 * content, closed by its close button.
 */
object LearnMoreDialog : (CustomDialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: CustomDialogBuilder) {
        dialogBuilder.screen = Screens.CONNECT_SECURELY_MORE_INFO
        dialogBuilder.layoutId = R.layout.fragment_bank_linking_learn_more
        dialogBuilder.terminalViewIds = listOf(R.id.button_close)
    }
}
