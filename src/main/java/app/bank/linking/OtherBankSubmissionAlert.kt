package app.bank.linking

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import resources.StringResources

/**
 * The thank-you alert after a bank request (OblaViaLambda's id 18, moved out of that R8-merged
 * lambda for the request-a-bank screen, which names it BUTTON_RECYCLER_TARGET): its title, message
 * and a Close button (the tertiary answer).
 */
object OtherBankSubmissionAlert : (AlertBuilder) -> Unit {
    override fun invoke(alertBuilder: AlertBuilder) {
        alertBuilder.title = StringResources.getString(R.string.other_bank_submission_popup_title)
        alertBuilder.message = StringResources.getString(R.string.other_bank_submission_popup_message)
        alertBuilder.setTertiaryCta(StringResources.getString(R.string.button_close))
    }
}
