/*
 * Shows the code-verification screen with a toolbar, the default dialog and a resend button whose
 * countdown text ViewStateBinder manages. On each binding it resets the timer state, scrolls the
 * pin view into place, shows the phone number, submits the code on the second button and resends
 * on the first.
 */
package au.com.valbetec.home.evreto

import au.com.valbetec.R
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.databinding2.PinCodeBaseBinding as PinCodeLayoutBinding
import app.selrora.ObserveSendCodeCoroutine
import app.selrora.SetVerifyMessageCoroutine
import app.flow2.BaseScreenFragment
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.view.clicks
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.state.ConnectionResult
import app.flow2.fragmentViewModel

class EvreToVerifyCodeFragment :
    BaseScreenFragment<PinCodeLayoutBinding, EvreToViewModel, EvreToViewModel.State>() {

    override val components: List<DeferredBinder> =
        listOf(
            ToolbarScreen(null), DefaultDialogScreen(),
            ViewStateBinder(
                R.string.registration_email_verification_cta_2,
                R.plurals.email_verification_timeout,
                R.id.button_resend_code
            )
        )

    override val layoutId: Int = R.layout.fragment_evreto_verify_code

    override val viewModel: EvreToViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: PinCodeLayoutBinding) {
        // A fresh ConnectionResult resets the timer every time the view is bound, before the
        // bindings below start observing state.
        viewModel.dispatch { copy(timer = ConnectionResult()) }

        with(binding) {
            // Posting queues the scroll on the UI thread, so it runs after this setup returns.
            pinView.post(ScrollRunnable(this, this@EvreToVerifyCodeFragment))
        }

        bind(SetVerifyMessageCoroutine(null, binding), viewModel.stateFlow().map { it.phoneNumber }.distinctUntilChanged())

        // The second button submits the entered code, and the first button asks for a new one.
        bindTo(SubmitVerifyCode(this, binding), binding.secondButton.clicks())
        bindTo(ObserveSendCodeCoroutine(this, null), binding.firstButton.clicks())
    }
}
