/*
 * Shows the send-code screen with a toolbar and the default dialog attached. The screen renders
 * the view model's masked phone number into the layout and runs SendCodeCoroutine on each
 * action-button click.
 */
package au.com.valbetec.home.evreto

import au.com.valbetec.R
import app.flow3.DeferredBinder
import app.databinding2.SendCodeBinding as FragmentEvretoSendCodeBinding
import app.selrora.SendCodeCoroutine
import app.selrora.SetCodeTextCoroutine
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.flow2.fragmentViewModel

class EvreToSendCodeFragment :
    BaseScreenFragment<FragmentEvretoSendCodeBinding, EvreToViewModel, EvreToViewModel.State>() {

    override val components: List<DeferredBinder> =
        listOf(
            ToolbarScreen(null),
            DefaultDialogScreen()
        )

    override val layoutId: Int = R.layout.fragment_evreto_send_code

    override val viewModel: EvreToViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: FragmentEvretoSendCodeBinding) {
        // distinctUntilChanged keeps the text from being rewritten when other state fields change.
        bind(SetCodeTextCoroutine(null, binding), viewModel.stateFlow().map { it.phoneNumber }.distinctUntilChanged())

        // Each click of the action button is handled by SendCodeCoroutine.
        bindTo(SendCodeCoroutine(this, null), binding.actionButton.clicks())
    }
}
