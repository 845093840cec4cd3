package au.com.valbetec.basiq.views.fragments

import android.content.Intent
import android.net.Uri
import analytics.ScreenName
import analytics.TrackingTarget
import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.tracking.Screens
import app.oblavia.OblaViaBaseFragment
import app.oblavia.CredentialConnectAction
import app.oblavia.CredentialErrorHandler2
import app.oblavia.ForgotDetailsCoroutine
import app.oblavia.InstitutionLogoCoroutine
import app.oblavia.ProgressVisibilityAction
import app.flow3.DeferredBinder
import app.databinding2.BankLinkFormBinding
import extensions.FragmentExtensions
import flows.distinct
import flows.map
import app.ui.screen.ContainerLayoutListener
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import viewevents.clicks

class OblaViaCredentialFragment : OblaViaBaseFragment<BankLinkFormBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_bank_linking_credential

    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(),
        ViewLoadingConfig(TrackingTarget.BUTTON_CONNECT_TARGET_CREDENTIAL, buttons = listOf(R.id.button_connect)),
        ContainerLayoutListener(),
    )

    override val screen: ScreenName = Screens.BANK_CREDENTIAL

    override fun onBindingCreated(binding: BankLinkFormBinding) {
        // Inputs
        (viewModel2.currentState as OblaViaViewModel.State).inputBankCredentialsId.bindTo(
            editText = binding.textInputId,
            lifecycle = FragmentExtensions.lifecycleOwner(this)
        )
        (viewModel2.currentState as OblaViaViewModel.State).inputBankCredentialsPassword.bindTo(
            editText = binding.textInputPassword,
            lifecycle = FragmentExtensions.lifecycleOwner(this)
        )

        // State
        collectFlowWithHandler(
            ProgressVisibilityAction(binding),
            viewModel2.stateFlow().map { it.isLoading }.distinct()
        )
        // The logo URL is not passed through distinct, so every state emission reaches the
        // handler. It is null while no bank is selected.
        collectFlowWithHandler(
            InstitutionLogoCoroutine(this, binding),
            viewModel2.stateFlow().map { it.selectedFinanceInstitution }
        )

        // Errors
        collectFlowWithHandler(
            CredentialErrorHandler2(this),
            viewModel2.stateFlow().map { it.errorInstruction }.distinct()
        )

        // Buttons
        launchCollect(
            CredentialConnectAction( fragment = this, binding = binding),
            binding.buttonConnect.clicks(),
        )
        launchCollect(
            ForgotDetailsCoroutine(this, binding),
            binding.buttonForgotDetails.clicks(),
        )
    }

    companion object {
        /**
         * Opens the URL in whatever app handles ACTION_VIEW. Uri.parse does not validate the URL,
         * and startActivity throws ActivityNotFoundException when no app matches.
         */
        fun openUrl(fragment: OblaViaCredentialFragment, url: String) {
            Intent(Intent.ACTION_VIEW)
                .apply {
                    data = Uri.parse(url)
                    // Started inside apply, after data is set, so the intent already carries the
                    // URI.
                    fragment.startActivity(this)
                }
        }
    }
}
