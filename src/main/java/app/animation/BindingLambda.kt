package app.animation

import android.content.Context
import android.view.View
import androidx.databinding.ViewDataBinding
import app.databinding2.DisconnectDialogBinding
import au.com.valbetec.R

/**
 * Binds a dialog's views once they are inflated, by [kind] (written from its caller,
 * `home.DialogFlowFactory`). Kind 1: the bank-consent prompt (dialog_bank_connection_consent),
 * extending a consent that is near its expiry when [enabled], else renewing an ended one; the
 * primary button goes on, the secondary closes.
 */
class BindingLambda(private val enabled: Boolean, private val context: Context, private val kind: Int) :
    (ViewDataBinding) -> Unit {
    override fun invoke(binding: ViewDataBinding) {
        val dialog = binding as DisconnectDialogBinding
        dialog.title.text = context.getString(if (enabled) R.string.user_profile_manage_account_action_card_extend_title else R.string.consent_renew_title)
        dialog.subtitle.text = context.getString(if (enabled) R.string.user_profile_manage_account_action_card_extend_subtitle else R.string.consent_revoked_subtitle)
        dialog.buttonPrimary.text = context.getString(if (enabled) R.string.consent_extend else R.string.consent_revoked_connect)
        dialog.buttonSecondary.text = context.getString(R.string.consent_revoked_later)
        dialog.card.visibility = View.GONE
        dialog.buttonTertiary.visibility = View.GONE
    }
}
