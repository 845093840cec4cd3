/*
 * Turns a shared feedback layout into a form for requesting a new bank. It overwrites the three
 * labels in code, binds the inputOtherBankName state to the text input layout, passes changes in
 * the submission result to RequestNewBankAlertCoroutine, and sends apply-button clicks to
 * RequestNewBankCollector. The input text and the submission result both come from viewModel.
 */
package au.com.valbetec.basiq.views.fragments

import app.databinding2.SearchListBinding
import app.flow3.DeferredBinder
import app.oblavia.BanksListFilter
import app.oblavia.BanksListFragmentHolder
import app.oblavia.BanksListUpdater
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import resources.StringResources
import app.databinding2.PromoInputBaseBinding
import viewevents.clicks
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import app.oblavia.OblaViaBaseFragment
import app.oblavia.RequestNewBankAlertCoroutine
import app.oblavia.RequestNewBankCollector
import app.bank.linking.ComponentDefaults

/**
 * In this fragment the user;
 * - is provided a text field to name the bank that they'd like us to add
 * - is able to send that request
 */
class OblaViaRequestNewBankFragment : OblaViaBaseFragment<PromoInputBaseBinding>() {

    override val components = listOf(
        ToolbarScreen(null),
        DefaultDialogScreen(),
        ViewLoadingConfig(ComponentDefaults.BUTTON_PROGRESS_BLOCKER_TARGET)
    )

    override fun onBindingCreated(binding: PromoInputBaseBinding) {
        // The layout and binding are shared with other screens, so the request-specific texts are
        // set here rather than in XML.
        binding.addPromoButton.text = StringResources.getString(R.string.label_tell_us_which_bank)
        binding.enterPromoText.text =
            StringResources.getString(R.string.message_will_Add_bank_soon)
        binding.applyButton.text = StringResources.getString(R.string.button_send_request)

        viewModel.state.inputOtherBankName.bind(binding.promoInputLayout, lifecycleScope)

        val stateFlow = viewModel.flow()
        // distinctUntilChanged lets only changes of the success flag through: a state stream with
        // false, false, true delivers false and then true, so repeated emissions with the same
        // flag do not reach the collector again.
        collectFlowWithCollector(
            RequestNewBankAlertCoroutine(this),
            stateFlow.map { it.isOtherBankSubmissionSuccess }.distinctUntilChanged()
        )
        onEachStream(RequestNewBankCollector(this, null), binding.applyButton.clicks())
    }

    override val layoutId = R.layout.fragment_generic_feedback

    companion object {
        const val defaultIndex = 0
    }
}
