/*
 * Shows a PayTo agreement that is waiting for approval and watches for it to become active. It
 * fills a shared agreement-details layout with the pending title, the frequency, an optional "up
 * to" amount, and the payee and debtor details. The primary button shows a submitted label and
 * stays disabled. While the screen is resumed, the view model polls. onResume starts polling, and
 * onPause cancels and clears the job. When the state's isAgreementActive turns true, the screen
 * navigates to the activated screen with the same response. Close taps go to a handler, and
 * toolbar navigation taps call refreshState directly.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import viewevents.clicks
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.databinding2.BaseAgreementDetailsBinding
import kotlinx.coroutines.flow.map
import strings.getString
import app.bank.linking.TypedIdentifiable

class PayToInfoAgreementPendingFragment : BaseScreenFragment<BaseAgreementDetailsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {
    override val layoutId: Int = R.layout.fragment_payto_info_review_agreement
    override val components: List<DeferredBinder> = emptyList()

    override val screen: TypedIdentifiable = Screens.APP_CASHOUT_PAYTO_MODAL_AGREEMENT_PENDING

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    /**
     * This payToAgreementResponse is both displayed here and forwarded unchanged to the activated
     * screen.
     */
    private val args: PayToInfoReviewAgreementFragmentArgs by navArgs()

    override fun onBindingCreated(binding: BaseAgreementDetailsBinding) {
        binding.toolbar.navigationIcon = null

        // This is null when either amountInfo or its maxAmount is null. That one value decides
        // whether the amount section is shown.
        val maxAmount = args.payToAgreementResponse.amountInfo?.maxAmount

        // The check icon, amount, amount description and registered label are shown or hidden
        // together. An agreement without a cap therefore shows no partial amount row.
        if (maxAmount == null) {
            binding.checkIcon.isVisible = false
            binding.amount.isVisible = false
            binding.amountDescription.isVisible = false
            binding.registered.isVisible = false
        } else {
            binding.checkIcon.isVisible = true
            binding.amount.isVisible = true
            binding.amountDescription.isVisible = true
            binding.registered.isVisible = true
        }

        launchCollect(PayToAgreementPendingRefreshCoroutine(this, null), binding.btnClose.clicks())

        // Toolbar navigation bypasses the click-flow handlers and asks the view model for a fresh
        // state straight away.
        binding.toolbar.setNavigationOnClickListener { viewModel.refreshState() }

        launchCollect(PayToAgreementPendingChatCoroutine(this, null), binding.buttonChatSupport.clicks())

        binding.title.text = getString(R.string.payto_agreement_pending)
        // The frequency text and its short description are both null when paymentFrequencyInfo is
        // absent.
        binding.frequency.text = args.payToAgreementResponse.paymentFrequencyInfo?.displayText
        binding.frequencyDescription.text = args.payToAgreementResponse.paymentFrequencyInfo?.shortDesc
        // maxAmount!! below depends on this same test, because maxAmount was read from the same
        // arguments.
        if(args.payToAgreementResponse.amountInfo?.maxAmount != null) {
            // For a maxAmount of 500 this gives the "up to" string, a space, then "$500", as the
            // review screen formats the same amount.
            binding.amount.text = "${getString(R.string.up_text_to)} ${Currency(maxAmount!!).format(Currency.DecimalDisplayOption.IF_NEEDED)}"
            binding.amountDescription.text = args.payToAgreementResponse.amountInfo?.amountDesc
        }
        binding.payee.text = args.payToAgreementResponse.payee
        binding.name.text = args.payToAgreementResponse.debtorName
        binding.bsb.text = args.payToAgreementResponse.debtorBsb
        binding.accountNumber.text = args.payToAgreementResponse.debtorAccountNumber
        binding.label.text = getString(R.string.payto_agreement)
        binding.description.text = getString(R.string.payto_agreement_pending_description)
        binding.bottomDescription.text = getString(R.string.payto_agreement_help)
        // The button only reports that the agreement was submitted. It stays disabled, so the user
        // has nothing to press while waiting.
        binding.primaryButton.text = getString(R.string.payto_agreement_submitted)
        binding.primaryButton.isEnabled = false

        // The state is reduced to isAgreementActive. Only a true value navigates, and false
        // emissions leave the screen as it is.
        collectStateFlow({ isActive ->
            if (isActive) {
                findNavController()
                    .navigate(PayToInfoAgreementPendingFragmentDirections.goToAgreementActivated(args.payToAgreementResponse))
            }
        }, viewModel.stateFlow().map { it.isAgreementActive })
    }

    /**
     * Polling runs only while the screen is in the foreground, which keeps the active-state check
     * above up to date.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startPolling()
    }

    override fun onPause() {
        super.onPause()
        // The reference is cleared after cancelling, so pollingJob stays null while the screen is
        // paused.
        viewModel.pollingJob?.cancel()
        viewModel.pollingJob = null
    }
}
