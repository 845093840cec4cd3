package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.databinding2.ToolbarButtonsBinding
import keys.ItemKey
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import textutils.asStringResource
import textutils.bindSegments
import textutils.emboldenSegments
import viewflows.clicks

/**
 * Setup screen for PayTo. The learn-more, view-agreement and close taps use subjectCoroutine. The
 * toolbar navigation and start taps use perform.
 */
class PayToInfoSetupScreenFragment : BaseScreenFragment<ToolbarButtonsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by viewModelDelegate()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_SCREEN_SETUP
    override val adapterItems: List<DeferredBinder> = listOf(
        DefaultDialogScreen(),
        ViewLoadingConfig(ItemKey.PAYTO_INFO_SETUP, viewIds = listOf(R.id.button_start))
    )
    override val layoutId: Int = R.layout.fragment_payto_info_setup_screen

    override fun onBindingCreated(binding: ToolbarButtonsBinding) {
        with(binding) {
            val learnMoreText = R.string.label_learn_more
            sectionLearnMore.text.emboldenSegments(learnMoreText.asStringResource())
            sectionLearnMore.bindSegments(arrayOf<CharSequence>(learnMoreText.asStringResource()), false)

            sectionLearnMore.clicks().collectWith {
                viewModel.subjectCoroutine(PayToSetupLearnMoreCoroutine(screenRoute))
            }

            titleReviewPaytoAgreement.clicks().collectWith {
                viewModel.subjectCoroutine(PayToSetupViewAgreementCoroutine(screenRoute))
            }

            // btnClose starts a refresh coroutine, while the toolbar navigation sends
            // AppCloseAction. The two exits differ.
            btnClose.clicks().collectWith {
                viewModel.subjectCoroutine(PayToSetupRefreshCoroutine(screenRoute))
            }

            toolbar.setNavigationOnClickListener { viewModel.perform(AppCloseAction(screenRoute)) }

            // Start first asks the view model to check the agreement requirements, rather than
            // moving to the agreement screen directly.
            buttonStart.clicks().collectWith {
                viewModel.perform(CheckAgreementRequirementAction(screenRoute))
            }
        }
    }
}
