package app.oblavia

import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.Dialog.Alert.InputType
import au.com.valbetec.data.basiq.InstitutionsDetail
import resources.formattedStringResource
import resources.stringResource

class ForgotCredentialsDialogBuilder(
    private val detail: InstitutionsDetail
) : (AlertBuilder) -> Unit {

    override fun invoke(builder: AlertBuilder) {
        builder.title = R.string.bank_credentials_forgot_title.stringResource()
        // Each recovery CTA is added only when its URL is non-blank; cancel always comes last, so
        // the dialog has one to three CTAs.
        if(!detail.forgottenLoginIdUrl.isNullOrBlank()){
            // Both recovery CTAs share one string, formatted with that field's caption.
            builder.addCta(R.string.bank_credentials_forgot_text.formattedStringResource(detail.loginIdCaption),
                Dialog.Alert.Cta.Style.SECONDARY, InputType.PRIMARY)
        }
        if(!detail.forgottenPasswordUrl.isNullOrBlank()){
            builder.addCta(R.string.bank_credentials_forgot_text.formattedStringResource(detail.passwordCaption),
                Dialog.Alert.Cta.Style.SECONDARY, InputType.SECONDARY)
        }
        builder.addCta(R.string.button_cancel.stringResource(), Dialog.Alert.Cta.Style.TERTIARY, InputType.DISMISSED)
    }
}
