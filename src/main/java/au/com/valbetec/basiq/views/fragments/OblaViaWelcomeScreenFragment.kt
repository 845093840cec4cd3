/*
 * Binds the welcome screen. It launches WelcomeScreenCoroutine on each binding, passes each
 * distinct name from viewModel's state to PersonNameTitleCollector, and hands connect-button
 * clicks to BankSyncButtonAction. It declares no screen components.
 */
package au.com.valbetec.basiq.views.fragments

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.databinding2.ButtonBaseBinding
import app.flow3.ScreenComponent
import viewevents.clicks
import app.oblavia.OblaViaBaseFragment
import app.oblavia.BankSyncButtonAction
import app.oblavia.PersonNameTitleCollector
import app.oblavia.WelcomeScreenCoroutine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * In this fragment, the user;
 * - sees the bank linking welcome screen
 * - is able to start connecting their bank
 */
class OblaViaWelcomeScreenFragment : OblaViaBaseFragment<ButtonBaseBinding>() {

    override val components = emptyList<ScreenComponent>()

    override fun onBindingCreated(binding: ButtonBaseBinding) {
        launchCoroutine(WelcomeScreenCoroutine(this))
        val stateFlow = viewModel.flow()
        // distinctUntilChanged drops state emissions whose name matches the previous one, such as
        // updates that change only other fields.
        collectFlowWithCollector(PersonNameTitleCollector(binding, null), stateFlow.map { it.name }.distinctUntilChanged())
        onEachStream(BankSyncButtonAction(this, null), binding.buttonConnect.clicks())
    }

    override val layoutId = R.layout.fragment_bank_linking_welcome_screen

    override val currentScreen = Screens.BANK_LINK_WELCOME_SCREEN

    companion object {
        const val defaultIndex = 0
    }
}
