/*
 * Shows step one of the PayTo agreement review, filled from the agreement response passed in the
 * navigation arguments. Each time the binding is created, it makes a fresh idempotency key, shows
 * or hides the amount rows depending on whether a maximum amount exists, and writes the frequency,
 * payee and debtor account texts. The primary button leads to submission. The close icon and the
 * toolbar navigation both lead to the same review-agreement action, and the chat button starts the
 * support coroutine.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.view.View
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.ResourceIds
import app.ui.screen.DefaultDialogScreen
import app.databinding2.BaseAgreementDetailsBinding
import strings.resolve
import viewevents.clicks
import java.util.UUID

class PayToInfoReviewAgreementFragment :
    BaseScreenFragment<BaseAgreementDetailsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_SCREEN_AGREEMENT
    override val components: List<DeferredBinder> = listOf(DefaultDialogScreen(), ViewLoadingConfig(payToStartButton, ResourceIds.buttonLoadingState, listOf(R.id.button_start)))
    override val layoutId: Int = R.layout.fragment_payto_info_review_agreement
    private val args: PayToInfoReviewAgreementFragmentArgs by navArgs()
    /**
     * This is assigned in onBindingCreated, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var idempotencyKey: String

    override fun onBindingCreated(binding: BaseAgreementDetailsBinding) {
        // A new random UUID is made on every binding creation, so a recreated view gets a
        // different key from the previous one.
        idempotencyKey = UUID.randomUUID().toString()

        with(binding) {
            // the amount rows are only shown when a maximum amount is known
            val amountInformation = args.payToAgreementResponse.amountInfo?.maxAmount
            if (amountInformation == null) {
                amount.visibility = View.GONE
                checkIcon.visibility = View.GONE
                amountDescription.visibility = View.GONE
                registered.visibility = View.GONE
            } else {
                // Both branches set visibility explicitly, so the result never depends on the
                // visibility the layout defines by default.
                amount.visibility = View.VISIBLE
                checkIcon.visibility = View.VISIBLE
                amountDescription.visibility = View.VISIBLE
                registered.visibility = View.VISIBLE
            }
            // The lambda ignores the click value and builds a new SubmitPayToAgreement for each
            // click.
            launchCollect({ _: Unit -> SubmitPayToAgreement(this@PayToInfoReviewAgreementFragment)(Unit) }, primaryButton.clicks())

            launchCollect(PayToReviewAgreementAction(this@PayToInfoReviewAgreementFragment, null), btnClose.clicks())

            // The toolbar uses a plain click listener and calls the same action as the close icon
            // directly, with null as its second argument.
            toolbar.setNavigationOnClickListener { PayToReviewAgreementAction(this@PayToInfoReviewAgreementFragment, null).invoke(Unit, null) }

            launchCollect(PayToReviewAgreementChatCoroutine(this@PayToInfoReviewAgreementFragment, null), buttonChatSupport.clicks())

            title.text = R.string.step_1_of_2.resolve()

            with(args.payToAgreementResponse) {
                frequency.text = paymentFrequencyInfo?.displayText
                frequencyDescription.text = paymentFrequencyInfo?.shortDesc

                // The !! below depends on this null check. The amount text is the resolved up-to
                // prefix, a space, then the maximum formatted by Currency with the IF_NEEDED
                // decimal option.
                if (amountInfo?.maxAmount != null) {
                    amount.text = "${R.string.up_text_to.resolve()} ${
                        Currency(amountInfo?.maxAmount!!).format(
                            Currency.DecimalDisplayOption.IF_NEEDED
                        )
                    }"
                    amountDescription.text = amountInfo?.amountDesc
                }

                // The left side is qualified because the response in scope also has a payee, and
                // inside this block the innermost receiver wins.
                binding.payee.text = payee
                name.text = debtorName
                bsb.text = debtorBsb
                accountNumber.text = debtorAccountNumber
            }
        }
    }
}
