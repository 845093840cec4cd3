package au.com.valbetec.home.evreto

import au.com.valbetec.R
import app.flow3.DeferredBinder
import binder.ScreenConstraints
import databinding.FragmentEvretoSendCodeBinding
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import viewmodel.fragmentViewModel

class EvreToSendCodeFragment :
    BaseScreenFragment<FragmentEvretoSendCodeBinding, EvreToViewModel, EvreToViewModel.State>() {

    override val components: List<DeferredBinder<EvreToViewModel.State, FragmentEvretoSendCodeBinding, ScreenConstraints>> =
        listOf(
            ToolbarScreen(null),
            DefaultDialogScreen()
        )

    override val layoutId: Int = R.layout.fragment_evreto_send_code

    override val viewModel: EvreToViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: FragmentEvretoSendCodeBinding) {
        // The message text is rebound only when phoneNumber actually changes, not on every state
        // emission.
        bind(SetCodeTextCoroutine(binding), viewModel.state.map { it.phoneNumber }.distinctUntilChanged())

        // Every tap on the send button runs SendCodeCoroutine, with no debouncing here.
        bindTo(SendCodeCoroutine(this), binding.buttonSendCode.clicks())
    }
}
