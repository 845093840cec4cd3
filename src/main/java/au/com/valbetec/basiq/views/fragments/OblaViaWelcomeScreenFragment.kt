package au.com.valbetec.basiq.views.fragments

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import fh.b_2
import app.databinding2.ButtonBaseBinding
import app.flow3.ScreenComponent
import app.core.clicks
import app.oblavia.OblaViaBaseFragment
import app.oblavia.BankSyncButtonAction
import app.oblavia.PersonNameTitleCollector
import app.oblavia.WelcomeScreenCoroutine
import app.flow.mapper.IndexedFlowMapping

/**
 * In this fragment, the user;
 * - sees the bank linking welcome screen
 * - is able to start connecting their bank
 */
class OblaViaWelcomeScreenFragment : OblaViaBaseFragment<ButtonBaseBinding>() {

    /**
     * No toolbar, dialog or loading components on this screen.
     */
    override val components = emptyList<ScreenComponent>()

    override fun onBindingCreated(binding: ButtonBaseBinding) {
        // Launched each time a binding is created, so it runs again after view recreation.
        launchCoroutine(WelcomeScreenCoroutine(this, null))
        val stateFlow = viewModel.flow()
        // The title follows the view model state for as long as collection runs.
        collectFlowWithCollector(PersonNameTitleCollector(binding, null), b_2.N(IndexedFlowMapping(stateFlow, 19)))
        // Each tap on connect runs BankSyncButtonAction.
        onEachStream(BankSyncButtonAction(this, null), binding.buttonConnect.clicks())
    }

    override val layoutId = R.layout.fragment_bank_linking_welcome_screen

    override val currentScreen = Screens.BANK_LINK_WELCOME_SCREEN

    companion object {
        const val defaultIndex = 0
    }
}
