/*
 * Fills an alert builder for the check-email troubleshooting dialog. It sets a fixed title and the
 * caller's styled message, adds a CTA reported as PRIMARY input but drawn in tertiary style, and
 * adds a close button as the tertiary CTA.
 */
package au.com.valbetec.loggedout.view

import analytics2.EnumHelpers
import android.text.SpannableString
import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog

class CheckEmailTroubleshootDialog(
    private val message: SpannableString
) : (AlertBuilder) -> Unit {
    /**
     * Used as the builder lambda itself, so each invocation fills the builder it is given.
     */
    override fun invoke(p1: AlertBuilder) {
        p1.title = EnumHelpers.getString(R.string.check_email_troubleshoot_title)
        p1.message = message
        p1.addCta(
            EnumHelpers.getString(R.string.check_email_troubleshoot_primary_cta),
            Dialog.Alert.Cta.Style.TERTIARY,
            Dialog.Alert.InputType.PRIMARY
        )
        p1.setTertiaryCta(EnumHelpers.getString(R.string.error_cta_close))
    }
}
