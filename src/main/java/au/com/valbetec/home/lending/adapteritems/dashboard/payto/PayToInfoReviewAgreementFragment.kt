package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.databinding2.BaseAgreementDetailsBinding
import keys.ItemKey
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import textutils.asStringResource
import viewflows.clicks
import java.util.UUID

/**
 * Step 1 of 2. Shows the agreement passed in the nav args: frequency, an optional maximum amount,
 * the payee and the debtor's BSB and account.
 */
class PayToInfoReviewAgreementFragment :
    BaseScreenFragment<BaseAgreementDetailsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by viewModelDelegate()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_SCREEN_AGREEMENT
    /**
     * The loading config for this item key lists R.id.button_start, the same button that submits
     * the agreement.
     */
    override val adapterItems: List<DeferredBinder> = listOf(
        DefaultDialogScreen(),
        ViewLoadingConfig(ItemKey.PAYTO_INFO_REVIEW_AGREEMENT, viewIds = listOf(R.id.button_start))
    )
    override val layoutId: Int = R.layout.fragment_payto_info_review_agreement
    private val args: PayToInfoReviewAgreementFragmentArgs by navArgs()
    private var requestId: String? = null

    override fun onBindingCreated(binding: BaseAgreementDetailsBinding) {
        // A new id is generated every time the binding is created, so a recreated view gets a
        // different requestId.
        requestId = UUID.randomUUID().toString()

        with(binding) {
            // the amount rows are only shown when a maximum amount is known
            val amountInformation = args.payToAgreementResponse.amountInfo?.maxAmount
            if (amountInformation == null) {
                amountText.visibility = View.GONE
                amountDivider.visibility = View.GONE
                amountDescText.visibility = View.GONE
                amountContainer.visibility = View.GONE
            } else {
                amountText.visibility = View.VISIBLE
                amountDivider.visibility = View.VISIBLE
                amountDescText.visibility = View.VISIBLE
                amountContainer.visibility = View.VISIBLE
            }
            // Submitting goes through the view model. The fragment only forwards screenRoute.
            buttonStart.clicks().collectWith {
                viewModel.perform(SubmitPayToAgreement(screenRoute))
            }

            // btnClose and the toolbar navigation both send PayToReviewAgreementAction, so they
            // leave the screen the same way.
            btnClose.clicks().collectWith {
                viewModel.perform(PayToReviewAgreementAction(screenRoute))
            }

            toolbar.setNavigationOnClickListener { viewModel.perform(PayToReviewAgreementAction(screenRoute)) }

            buttonChatSupport.clicks().collectWith {
                // Chat support uses subjectCoroutine, not perform.
                viewModel.subjectCoroutine(PayToReviewAgreementChatCoroutine(screenRoute))
            }

            stepText.text = R.string.step_1_of_2.asStringResource()

            with(args.payToAgreementResponse) {
                // If paymentFrequencyInfo is null, both frequency views get null text.
                frequencyDisplayText.text = paymentFrequencyInfo?.displayText
                frequencyShortDesc.text = paymentFrequencyInfo?.shortDesc

                // Guarded by the null check, so the !! below cannot fail here. The amount is shown
                // without shortening, with decimals only when needed, after the up_text_to label.
                if (amountInfo?.maxAmount != null) {
                    amountText.text = "${R.string.up_text_to.asStringResource()} ${
                        Currency(amountInfo?.maxAmount!!).format(
                            Currency.DecimalDisplayOption.IF_NEEDED,
                            shorten = false
                        )
                    }"
                    amountDescText.text = amountInfo?.amountDesc
                }

                payeeText.text = payee
                debtorNameText.text = debtorName
                debtorBsbText.text = debtorBsb
                debtorAccountText.text = debtorAccountNumber
            }
        }
    }
}
