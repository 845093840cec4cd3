/*
 * The phone-number entry screen shared by the registration, login and reset flows, with flowType
 * and hasEmailLoginOption taken from the navigation arguments. Titles, button texts and the
 * tracked screen are chosen by flowType, and the subtitle and second field are hidden. Changes in
 * the view model's userError go to MobileInputUserNotFoundHandler. The primary button or the
 * keyboard action runs MobileInputNextStep, and the secondary button asks the view model to switch
 * to email login.
 */
package au.com.valbetec.loggedout.view

import app.profile.ScreenFlagButton
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import app.bank.linking.ValueBox
import base.FormContentFragment
import app.screencontrol.AbstractSignUpBinding
import app.flow3.DeferredBinder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import strings.textOf
import viewevents.clicks
import viewevents.editorActions

class FormMobileInput :
    FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {
    /**
     * Besides the alert and flag decorators, the error alert gets a FormMobileInputErrorHandler
     * tied to this fragment.
     */
    override val decorators: List<DeferredBinder> =
        listOf(
            ResponseAlertDialog(FormMobileInputErrorHandler(this)),
            ScreenFlagButton(1),
            LoggedOutBinder(0),
        )

    override val layoutId: Int
        get() = R.layout.form_content_fragment

    override val viewModel: SignupViewModel by assistedViewModel()

    /**
     * Not private, so helpers given this fragment can read flowType and hasEmailLoginOption.
     */
    val args: FormMobileInputArgs by navArgs()
    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        binding.title.setText(
            when (args.flowType) {
                // Every flow other than LOGIN, RESET included, shows the registration title, and
                // the same split decides the button text below.
                FlowType.LOGIN -> textOf(R.string.login_mobile_title)
                else -> textOf(R.string.registration_mobile_title)
            },
        )

        binding.subtitle.isVisible = false
        binding.textInputLayout2.isVisible = false
        binding.primaryButton.setText(
            when (args.flowType) {
                FlowType.LOGIN -> textOf(R.string.login_mobile_cta)
                else -> textOf(R.string.registration_mobile_cta)
            },
        )
        // The switch to email login is offered only in the login flow that has that option (the
        // forgot-passcode log-in has none). Its label is set in every flow, which makes no
        // difference while the button is hidden.
        binding.secondaryButton.visibility =
            if (args.flowType.isLogin && args.hasEmailLoginOption) View.VISIBLE else View.GONE
        binding.secondaryButton.text = textOf(R.string.login_mobile_cta_2)
        viewModel.state.inputPhoneNumber.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
        // Only changes of userError reach the handler, so repeated state emissions with the same
        // error do not reopen the dialog. A change back to null is passed on as well. The
        // collector stops when the view is destroyed.
        viewModel.stateFlow()
            .map { it.userError }
            .distinctUntilChanged()
            .onEach { userNotFoundDialog(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        collectEvents(
            { MobileInputNextStep(this@FormMobileInput).run() },
            merge(binding.primaryButton.clicks(), binding.textInput.editorActions()),
        )
        // The flag is passed on as given. When it is false the button is hidden, so no click
        // arrives.
        collectEvents(
            { viewModel.switchToEmailLogin(args.hasEmailLoginOption) },
            binding.secondaryButton.clicks(),
        )
    }

    /** The unknown-number dialog of the log-in flow (MobileInputUserNotFoundHandler). */
    suspend fun userNotFoundDialog(error: ValueBox<*>?) = MobileInputUserNotFoundHandler(this).handle(error)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only flow left to the else branch is FACEBOOK_REGISTRATION, which passes null.
        trackScreen(
            when (args.flowType) {
                FlowType.REGISTRATION -> Screens.ONBOARDING_REGISTER_MOBILE_NUMBER
                FlowType.LOGIN -> Screens.LOGIN_WITH_MOBILE
                FlowType.RESET -> Screens.LOST_NUMBER_NEW_NUMBER
                else -> null
            },
        )
    }
}
