/*
 * Collects bank login credentials. The id and password inputs are bound into the view-model state,
 * and state changes drive the progress indicator and the institution logo. Errors are handled once
 * per distinct errorInstruction, and only when its boxed error is non-null. Connect and
 * forgot-details clicks go to their own handlers, and openUrl opens a link for a given fragment.
 */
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
import app.oblavia.credentialErrorHandler2
import app.oblavia.ForgotDetailsCoroutine
import app.oblavia.institutionLogoCoroutine
import app.bank.linking.ValueBox
import androidx.lifecycle.lifecycleScope
import app.oblavia.ProgressVisibilityAction
import app.flow3.DeferredBinder
import app.databinding2.BankLinkFormBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.ui.screen.ContainerLayoutListener
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import viewevents.clicks

class OblaViaCredentialFragment : OblaViaBaseFragment<BankLinkFormBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_bank_linking_credential

    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(),
        ViewLoadingConfig(TrackingTarget.BUTTON_CONNECT_TARGET_CREDENTIAL, affectedViewId = listOf(R.id.button_connect)),
        ContainerLayoutListener(),
    )

    override val screen: ScreenName = Screens.BANK_CREDENTIAL

    /**
     * currentState is cast to OblaViaViewModel.State, so any other state type throws
     * ClassCastException. The inputs bind in viewLifecycleOwner.lifecycleScope, which is cancelled
     * when the view is destroyed.
     */
    override fun onBindingCreated(binding: BankLinkFormBinding) {
        // Inputs
        (viewModel2.currentState as OblaViaViewModel.State).inputBankCredentialsId.bindTo(
            binding.textInputId,
            viewLifecycleOwner.lifecycleScope
        )
        (viewModel2.currentState as OblaViaViewModel.State).inputBankCredentialsPassword.bindTo(
            binding.textInputPassword,
            viewLifecycleOwner.lifecycleScope
        )

        // State
        collectFlowWithHandler(
            ProgressVisibilityAction(binding, null),
            viewModel2.stateFlow().map { it.isLoading }.distinctUntilChanged()
        )
        // A null selected institution is skipped. Because this stream has no distinctUntilChanged,
        // every emission reloads the logo, even a repeated institution.
        collectFlowWithHandler(
            { institution -> institution?.let { institutionLogoCoroutine(it, this, binding) } },
            viewModel2.stateFlow().map { it.selectedFinanceInstitution }
        )

        // Errors
        collectFlowWithHandler(
            { error -> (error.error as ValueBox<Exception>?)?.let { credentialErrorHandler2(it, this) } },
            viewModel2.stateFlow().map { it.errorInstruction }.distinctUntilChanged()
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
        const val defaultIndex = 0

        /**
         * Builds an ACTION_VIEW intent for the parsed URL and starts it from the given fragment,
         * letting the system choose the app that opens it.
         */
        @JvmStatic
        fun openUrl(fragment: OblaViaCredentialFragment, url: String) {
            Intent(Intent.ACTION_VIEW)
                .apply {
                    data = Uri.parse(url)
                    fragment.startActivity(this)
                }
        }
    }
}
