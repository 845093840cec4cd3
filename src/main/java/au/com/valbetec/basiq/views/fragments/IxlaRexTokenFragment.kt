package au.com.valbetec.basiq.views.fragments

import androidx.navigation.fragment.navArgs
import app.databinding2.BankCredentialsBinding3
import app.flow3.DeferredBinder
import app.oblavia.IxlaRexTokenFragmentArgs
import app.oblavia.MfaTokenCheckAction
import app.oblavia.OblaViaBaseFragment
import app.oblavia.RemainingTimeTimer
import app.oblavia.mfaTokenLogoCoroutine
import app.ui.screen.DefaultDialogScreen
import au.com.valbetec.R
import viewevents.clicks

/**
 * The bank's multi-factor step (the bank-linking graph's fragment_bank_mfa_token, written from its
 * callers): the selected bank's logo and name, the time left to enter the code the bank sent, the
 * code, and connect, which sends the code to the job's MFA address (the "response" argument).
 */
class IxlaRexTokenFragment : OblaViaBaseFragment<BankCredentialsBinding3>() {

    override val layoutId: Int = R.layout.fragment_bank_mfa_token

    /** A refused code shows as the error dialog. */
    override val components: List<DeferredBinder> = listOf(DefaultDialogScreen())

    val navArgs: IxlaRexTokenFragmentArgs by navArgs()

    private var timer: RemainingTimeTimer? = null

    override fun onBindingCreated(binding: BankCredentialsBinding3) {
        viewModel.currentState.inputVerificationCode.bindTo(binding.inputField, scope)
        viewModel.currentState.selectedFinanceInstitution?.let { bank ->
            launchInScope { mfaTokenLogoCoroutine(bank, this@IxlaRexTokenFragment, binding) }
        }
        timer = RemainingTimeTimer(binding, navArgs.expiryMs).also { it.start() }
        launchCollect(MfaTokenCheckAction(this), binding.submitButton.clicks())
    }

    override fun onBindingDestroyed(binding: BankCredentialsBinding3) {
        timer?.cancel()
    }
}
