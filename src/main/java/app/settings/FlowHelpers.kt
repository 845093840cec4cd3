package app.settings

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import androidx.fragment.app.FragmentManager
import app.databinding2.MaterialTextBaseBinding
import app.dialog2.showCustom
import app.flow2.BaseScreenFragment
import app.htmldialog.showHtmlContent as htmlContentSheet
import app.loggedout.passcode.PreferenceReader
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.Dialog.Custom.Companion as DialogBuilder
import app.bank.linking.TypedIdentifiable

object FlowHelpers {
    /**
     * The generic error dialog: the layout and closing button of the generic error builder
     * (PreferenceReader kind 14, what DialogContents.KYC named), its message bound as kind 20 of the
     * merged KycDispatchFunction (left out) binds it, held here: the support e-mail in it a mail link.
     */
    @JvmStatic
    fun DialogBuilder.showKycFlow(fragment: BaseScreenFragment<*, *, *>, fragmentManager: FragmentManager) =
        showCustom(buildCustom(PreferenceReader.genericErrorDialogBuilder).build(), fragmentManager) { binding ->
            (binding as MaterialTextBaseBinding).run {
                val fullString = fragment.getString(R.string.error_generic_message_2)
                val emailString = fragment.getString(R.string.support_email_address)
                val spannableString = SpannableString(fullString)
                val startIndex = fullString.indexOf(emailString)
                spannableString.setSpan(MailtoLinkSpan(fragment, emailString), startIndex, emailString.length + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The movement method must be set, or taps are never delivered to the link span.
                textView.movementMethod = LinkMovementMethod.getInstance()
                textView.text = spannableString
            }
        }

    /** The HTML sheet (kind 21 of KycDispatchFunction), which app.htmldialog shows. */
    @JvmStatic
    fun DialogBuilder.showHtmlContent(htmlContent: String, fragmentManager: FragmentManager, TypedIdentifiable: TypedIdentifiable?) =
        Dialog.Custom.htmlContentSheet(htmlContent, fragmentManager, TypedIdentifiable)
}
