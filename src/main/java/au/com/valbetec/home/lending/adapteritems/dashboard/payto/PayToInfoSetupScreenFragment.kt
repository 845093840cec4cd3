/*
 * Shows the PayTo setup screen on a shared toolbar-and-buttons layout. It makes the learn-more
 * phrase a link and connects each click source to its own handler: learn more, review agreement,
 * close, toolbar back and start. Private extension properties at the end map the generic binding
 * views onto these roles, and only this file can see them.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.ui.screen.ViewLoadingConfig
import au.com.valbetec.ResourceIds
import app.ui.screen.DefaultDialogScreen
import app.databinding2.ToolbarButtonsBinding
import strings.highlight
import strings.resolve
import ui.linkify
import viewevents.clicks

class PayToInfoSetupScreenFragment : BaseScreenFragment<ToolbarButtonsBinding, PayToInfoViewModel, PayToInfoViewModel.State>() {

    override val viewModel: PayToInfoViewModel by fragmentViewModel()
    override val screen: Screens = Screens.APP_CASHOUT_PAYTO_SCREEN_SETUP
    /**
     * DefaultDialogScreen is listed before the loading config for the view with id button_start.
     */
    override val components: List<DeferredBinder> = listOf(DefaultDialogScreen(), ViewLoadingConfig(payToStartButton, ResourceIds.buttonLoadingState, listOf(R.id.button_start)))
    override val layoutId: Int = R.layout.fragment_payto_info_setup_screen

    override fun onBindingCreated(binding: ToolbarButtonsBinding) {
        with(binding) {
            val learnMoreText = R.string.label_learn_more
            sectionLearnMore.text.highlight(learnMoreText.resolve())
            // The learn-more string is resolved separately for each call, and false goes to
            // linkify unchanged.
            sectionLearnMore.linkify(arrayOf<CharSequence>(learnMoreText.resolve()), false)

            launchCollect(PayToSetupLearnMoreCoroutine(this@PayToInfoSetupScreenFragment, null), sectionLearnMore.clicks())

            launchCollect(PayToSetupViewAgreementCoroutine(this@PayToInfoSetupScreenFragment, null), titleReviewPaytoAgreement.clicks())

            launchCollect(PayToSetupRefreshCoroutine(this@PayToInfoSetupScreenFragment, null), btnClose.clicks())

            // Back navigation is launched through the view model with a coroutine built from the
            // view model, not from the fragment as the other handlers are.
            toolbar.setNavigationOnClickListener { viewModel.launch(PayToBackNavigationCoroutine(viewModel, null)) }

            // The lambda ignores the click value and builds a new CheckAgreementRequirementAction
            // for each click, calling it with no arguments.
            launchCollect({ _: Unit -> CheckAgreementRequirementAction(this@PayToInfoSetupScreenFragment)() }, buttonStart.clicks())
        }
    }
}

/**
 * These aliases map the generic title, subtitle, logo and button views to the roles they have on
 * this screen.
 */
private val ToolbarButtonsBinding.sectionLearnMore get() = titleText
private val ToolbarButtonsBinding.titleReviewPaytoAgreement get() = subtitleText
private val ToolbarButtonsBinding.btnClose get() = logoImage
private val ToolbarButtonsBinding.buttonStart get() = button
