/*
 * The screen where the user enters the SMS code in the registration, login or reset flow. It binds
 * the code field, sends each change of verificationError to VerificationErrorHandler, starts the
 * resend timer and fills the field with a code the phone read by itself. The flow type is mapped
 * once per view to a SignupMilestone, which both the verify and the resend handlers receive.
 * onCreate tracks the screen and, for the whole lifecycle, runs loadMobileVerification.
 */
package au.com.valbetec.loggedout.view

import ui.toDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.loggedout.SignupMilestone
import au.com.valbetec.loggedout.tracking.Screens
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.SignupViewModel
import base.FormContentFragment
import app.screencontrol.AbstractSignUpBinding
import app.flow3.DeferredBinder
import app.flow3.ViewStateBinder
import app.profile.ScreenFlagButton
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import viewevents.clicks
import viewevents.editorActions

class FormMobileVerification :
    FormContentFragment<AbstractSignUpBinding, SignupViewModel, LoggedOutViewModel.State>() {
    /**
     * ViewStateBinder receives the resend label, a plural string for the timer and the secondary
     * button's id. That button is also the one whose clicks trigger a resend below.
     */
    override val decorators: List<DeferredBinder> =
        listOf(
            LoggedOutBinder(0),
            LoggedOutBinder(1),
            // A wrong code (InvalidCredentials) is VerificationErrorHandler's alert; the others are this one's.
            ResponseAlertDialog(mapper = { (it as? AuthenticationErrors)?.takeUnless { e -> e is AuthenticationErrors.InvalidCredentials }?.toDialogContent() }),
            ScreenFlagButton(1),
            ViewStateBinder(
                secondaryText = R.string.registration_mobile_verification_cta_2,
                timerTextRes = R.plurals.verification_timeout,
                secondaryButtonId = R.id.secondary_button,
            ),
        )

    override val layoutId: Int
        get() = R.layout.form_content_fragment

    override val viewModel: SignupViewModel by assistedViewModel()

    internal val navArgs by navArgs<FormMobileVerificationArgs>()

    override fun onBindingCreated(binding: AbstractSignUpBinding) {
        // The title, the number the code went to and the buttons' texts.
        launchInScope { MobileVerificationTextUpdater(this@FormMobileVerification, binding)() }

        viewModel.state.inputVerificationCode.bindTo(binding.textInput, viewLifecycleOwner.lifecycleScope)
        // Each distinct verificationError is handled once (a wrong code's alert,
        // VerificationErrorHandler). The same value repeated in a row is not handled again.
        viewModel.stateFlow()
            .map { it.verificationError }
            .distinctUntilChanged()
            .onEach { VerificationErrorHandler(this@FormMobileVerification)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Called from onBindingCreated, so the call happens again for every new view of this
        // fragment.
        launchInScope { viewModel.startResendTimer() }

        // For example, LOGIN gives LOGIN_MOBILE_VERIFICATION, and that value goes to both
        // handleVerifyCodeTap and handleResendCode. FACEBOOK_REGISTRATION throws here, when the
        // view is bound, although onCreate maps it to null without failing.
        val navArgsMilestone =
            when (navArgs.flowType) {
                FlowType.REGISTRATION -> SignupMilestone.REGISTRATION_MOBILE_VERIFICATION
                FlowType.LOGIN -> SignupMilestone.LOGIN_MOBILE_VERIFICATION
                FlowType.RESET -> SignupMilestone.RESET_MOBILE_VERIFICATION
                FlowType.FACEBOOK_REGISTRATION -> throw IllegalStateException(
                    "Facebook registration should not require code verification",
                )
            }

        collectEvents(
            {
                handleVerifyCodeTap(
                    navArgsMilestone,
                )
            },
            merge(binding.primaryButton.clicks(), binding.textInput.editorActions()),
        )
        collectEvents(
            { handleResendCode(navArgsMilestone) },
            binding.secondaryButton.clicks(),
        )
        // A code the phone read from the SMS by itself fills the field once.
        collectEvents(
            { TextInputUpdateHandler(binding)(it) },
            viewModel.stateFlow().mapNotNull { it.autoRetrievedCode?.takeIf { box -> box.value != null } },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The when has no else, so a new FlowType must be added here and in the milestone mapping
        // above.
        trackScreen(
            when (navArgs.flowType) {
                FlowType.REGISTRATION -> Screens.ONBOARDING_REGISTER_VERIFICATION_CODE
                FlowType.LOGIN -> Screens.LOGIN_WITH_MOBILE_VERIFICATION
                FlowType.RESET -> Screens.LOST_NUMBER_VERIFICATION_NEW_NUMBER
                FlowType.FACEBOOK_REGISTRATION -> null
            },
        )
        // Listens, while the screen lives, for codes the phone reads from the SMS by itself.
        launchInLifecycle { loadMobileVerification() }
    }
}
