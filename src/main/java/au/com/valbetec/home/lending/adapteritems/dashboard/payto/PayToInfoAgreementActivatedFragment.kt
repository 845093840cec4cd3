/*
 * Shows the confirmation screen for an activated PayTo agreement. It fills the payee and debtor
 * bank fields from the navigation arguments and turns the "learn more" label into a highlighted
 * link. It removes the toolbar's navigation icon and hands the learn-more, close and chat-support
 * clicks to separate handlers. The arguments come from PayToInfoReviewAgreementFragmentArgs, not
 * from this screen's own args class.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import viewevents.clicks
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.ResourceIds
import app.ui.screen.DefaultDialogScreen
import databinding.PaymentDetailsBinding
import strings.getString
import strings.highlight
import ui.linkify
import app.bank.linking.TypedIdentifiable

class PayToInfoAgreementActivatedFragment : BaseScreenFragment<PaymentDetailsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {
    override val layoutId: Int = R.layout.fragment_payto_info_agreement_activated
    /**
     * Besides the default dialog behaviour, this ties a loading-state config to the view with id
     * R.id.button_start.
     */
    override val components: List<DeferredBinder> = listOf(DefaultDialogScreen(), ViewLoadingConfig(payToStartButton, ResourceIds.buttonLoadingState, listOf(R.id.button_start)))
    override val screen: TypedIdentifiable = Screens.APP_CASHOUT_PAYTO_MODAL_AGREEMENT_ACTIVATED

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    /**
     * navArgs reads the arguments lazily on first access, which happens inside onBindingCreated.
     */
    private val args: PayToInfoReviewAgreementFragmentArgs by navArgs()

    override fun onBindingCreated(binding: PaymentDetailsBinding) {
        // Leanr more Text
        binding.sectionLearnMore.text.highlight(getString(R.string.label_learn_more))
        // Passing underline = false means the link shows only through the highlight applied just
        // above, without an underline.
        binding.sectionLearnMore.linkify(arrayOf(getString(R.string.label_learn_more)), underline = false)
        binding.toolbar.navigationIcon = null

        binding.payee.text = args.payToAgreementResponse.payee
        binding.name.text = args.payToAgreementResponse.debtorName
        binding.bsb.text = args.payToAgreementResponse.debtorBsb
        binding.accountNumber.text = args.payToAgreementResponse.debtorAccountNumber

        // Each click stream is collected by its own handler, built with this fragment. The
        // handlers cover learn more, close and chat support.
        launchCollect(PayToAgreementActivatedLearnMoreCoroutine(this, null), binding.sectionLearnMore.clicks())
        launchCollect(PayToAgreementActivatedRefreshCoroutine(this, null), binding.btnClose.clicks())
        launchCollect(PayToAgreementActivatedChatCoroutine(this, null), binding.buttonChatSupport.clicks())
    }
}
