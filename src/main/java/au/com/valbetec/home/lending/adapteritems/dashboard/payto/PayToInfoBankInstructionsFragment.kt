/*
 * Tells the user to finish the PayTo agreement in their bank and waits for it to become active. It
 * highlights a phrase in the description and merges two close views into one handler. When the
 * response has a resolutionRequestedBefore deadline that parses, it starts a countdown. Polling
 * runs while the screen is resumed, and the back stack is popped once isAgreementActive is true.
 * As a Validatable, isValid cancels the countdown, tracks a close event and refreshes state. The
 * private extensions at the end give the generic ChatActionsBinding views their roles on this
 * screen.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import viewevents.clicks
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.ResourceIds
import app.databinding2.ChatActionsBinding
import dates.parseToMillis
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import strings.highlight
import strings.getString
import app.bank.linking.TypedIdentifiable

class PayToInfoBankInstructionsFragment : BaseScreenFragment<ChatActionsBinding, PayToInfoViewModel, PayToInfoViewModel.State>(),
    Validatable {
    override val layoutId: Int = R.layout.fragment_payto_into_bank_instructions
    override val components: List<DeferredBinder> = listOf(ViewLoadingConfig(payToStartButton, ResourceIds.buttonLoadingState, listOf(R.id.button_start)))

    override val screen: TypedIdentifiable = Screens.APP_CASHOUT_PAYTO_MODAL_GOTO_BANK

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    private val args: PayToInfoBankInstructionsFragmentArgs by navArgs()
    /**
     * This stays null unless a deadline was parsed, so cancelling it in isValid is a no-op when no
     * countdown ran.
     */
    var timer: PayToCountdownTimer? = null

    override fun onBindingCreated(binding: ChatActionsBinding) {
        // highlight returns styled text in which the finalise-agreement phrase stands out inside
        // the timeout description.
        val bankInstructionSpannableString = getString(R.string.payto_agreement_timeout_description).highlight(
            getString(R.string.payto_finialise_payto_agreement)
        )
        binding.title.text = bankInstructionSpannableString

        // The header image and the secondary button both close this screen, so their click streams
        // are merged and go to one handler.
        launchCollect(PayToBankInstructionsRefreshCoroutine(this, null), merge(binding.btnClose.clicks(), binding.buttonClose.clicks()))

        launchCollect(PayToBankInstructionsChatCoroutine(this, null), binding.buttonChatWithSupport.clicks())

        // A missing deadline skips the countdown, and so does a null result from parseToMillis.
        // Otherwise the parsed millis are passed to the new timer along with the binding and this
        // fragment.
        args.payToAgreementResponse.resolutionRequestedBefore
            ?.run {
                parseToMillis(this)
            }?.run {
                timer = PayToCountdownTimer(binding, this@PayToInfoBankInstructionsFragment, this, 1)
                timer?.run {
                    start()
                }
            }

        // The back stack is popped once the agreement is active.
        collectStateFlow({ active -> if (active) findNavController().popBackStack() }, viewModel.stateFlow().map { it.isAgreementActive })
    }

    /**
     * Polling runs only while resumed. It is cancelled and its reference cleared in onPause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pollingJob?.cancel()
        viewModel.pollingJob = null
    }

    /**
     * This always returns true, so validation never blocks. It first stops the countdown, then
     * runs the same close handling as a close tap.
     */
    override fun isValid(): Boolean {
        timer?.cancel()
        onCloseTapped()
        return true
    }

    /**
     * The tap is tracked under the go-to-bank close action before the view model refreshes its
     * state.
     */
    fun onCloseTapped() {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.APP_CASHOUT_PAYTO_MODAL_GOTOBANK_CLOSE)))
        viewModel.refreshState()
    }
}

/**
 * These file-private aliases map the generic ChatActionsBinding views to this screen's roles. The
 * subtitle is the title, the logo image and secondary button are close controls, and the primary
 * button opens chat support.
 */
private val ChatActionsBinding.title get() = subtitleText
private val ChatActionsBinding.btnClose get() = logoImage
private val ChatActionsBinding.buttonClose get() = secondaryButton
private val ChatActionsBinding.buttonChatWithSupport get() = primaryButton
