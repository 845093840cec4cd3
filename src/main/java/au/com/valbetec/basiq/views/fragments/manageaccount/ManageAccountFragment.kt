/*
 * Binds the manage-account card and fills the stop-sharing dialog. On binding, the text updater is
 * launched once, and the card is re-rendered whenever the view model's userActionResponse changes;
 * equal consecutive values are skipped. Each of four views has its own click stream, and each
 * stream feeds a handler built on this fragment. The dialog code in refreshUi runs separately, on
 * whatever binding it is handed.
 */
package au.com.valbetec.basiq.views.fragments.manageaccount

import android.view.View
import androidx.databinding.ViewDataBinding
import app.consent2.BankStatusRenderer
import app.consent2.ConnectBankClick
import app.consent2.ExtendConsentClick
import app.consent2.ManageAccountTextUpdater
import app.consent2.ShowIntroInfoDialog
import app.consent2.StopSharingClick
import app.databinding2.BankCardBinding
import app.databinding2.DisconnectDialogBinding
import app.flow3.ScreenComponent
import app.oblavia.OblaViaBaseFragment
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import resources.StringResources
import theme.ThemeColors
import viewevents.clicks

/**
 * The bank connection's management screen (missing from the first commit; written from its handlers in
 * app.consent2): the linked bank by its consent's status (BankStatusRenderer), connect again,
 * extend and stop sharing (each sent to the view model's onManageAccountAction), more information.
 */
class ManageAccountFragment : OblaViaBaseFragment<BankCardBinding>() {

    override val components = emptyList<ScreenComponent>()

    override val layoutId = R.layout.fragment_manage_account

    override val currentScreen = Screens.MANAGE_ACCOUNT

    override fun onBindingCreated(binding: BankCardBinding) {
        launchInScope(ManageAccountTextUpdater(binding, null))
        // Only userActionResponse is watched, so changes elsewhere in the state do not re-render
        // the card.
        collectFlowWithCollector(BankStatusRenderer(binding, this), viewModel.flow().map { it.userActionResponse }.distinctUntilChanged())
        onEachStream(ConnectBankClick(this), binding.primaryButton.clicks())
        onEachStream(ExtendConsentClick(this), binding.cardView.clicks())
        onEachStream(StopSharingClick(this), binding.secondaryButton.clicks())
        onEachStream(ShowIntroInfoDialog(this), binding.moreInfoText.clicks())
    }

    /** The stop-sharing dialog's content (DispatchingFunction1's kind 7, moved out of that R8-merged function). */
    fun refreshUi(dialogBinding: ViewDataBinding) {
        // The cast throws ClassCastException if the binding is not a DisconnectDialogBinding.
        val binding = dialogBinding as DisconnectDialogBinding
        binding.title.text = StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_title)
        binding.message.text = StringResources.highlight(
            StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_message),
            StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_message_highlight),
        )
        binding.buttonSecondary.text = StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_cta)
        // requireContext throws if the fragment is not attached when the dialog is filled.
        binding.card.setCardBackgroundColor(ThemeColors.resolveColor(R.attr.bpColorSystemDangerLight, requireContext()))
        // Only the secondary and tertiary buttons stay visible; the subtitle and the primary
        // button are hidden.
        binding.subtitle.visibility = View.GONE
        binding.buttonPrimary.visibility = View.GONE
        binding.buttonSecondary.visibility = View.VISIBLE
        binding.buttonTertiary.visibility = View.VISIBLE
    }
}
