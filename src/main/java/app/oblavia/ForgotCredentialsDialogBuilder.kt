/*
 * Fills an alert builder with a forgotten-credentials dialog: a title, an action for the login id
 * and one for the password when their URLs exist, then cancel.
 */
package app.oblavia

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.Dialog.Alert.InputType
import au.com.valbetec.data.basiq.InstitutionsDetail
import resources.StringResources

class ForgotCredentialsDialogBuilder(
    private val detail: InstitutionsDetail
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        builder.title = StringResources.getString(R.string.bank_credentials_forgot_title)
        // Null and blank URLs both skip the action; each caption is inserted into the same
        // formatted text.
        if(!detail.forgottenLoginIdUrl.isNullOrBlank()){
            builder.addCta(StringResources.getFormattedString(R.string.bank_credentials_forgot_text, detail.loginIdCaption),
                Dialog.Alert.Cta.Style.SECONDARY, InputType.PRIMARY)
        }
        if(!detail.forgottenPasswordUrl.isNullOrBlank()){
            builder.addCta(StringResources.getFormattedString(R.string.bank_credentials_forgot_text, detail.passwordCaption),
                Dialog.Alert.Cta.Style.SECONDARY, InputType.SECONDARY)
        }
        // Added unconditionally, so the dialog always has at least the cancel action.
        builder.addCta(StringResources.getString(R.string.button_cancel), Dialog.Alert.Cta.Style.TERTIARY, InputType.DISMISSED)
    }
}
