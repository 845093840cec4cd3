/*
 * Shows the verification-code screen for data recovery, serving both the phone-number and email
 * steps according to the milestone in its navigation arguments. For phone validation it also
 * listens for an automatically retrieved code and resumes verification. Once the binding exists it
 * sets the titles, hint and button texts from the shared flow view model's state. Primary-button
 * clicks or keyboard actions submit the typed code. Secondary-button clicks ask the view model to
 * resend and, when it reports success, show a sent alert.
 */
package au.com.valbetec.commonviews.forms.view

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import app.binding2.AbstractFormBinding
import android.view.View
import app.viewmodel2.DataRecoveryFlowViewModel
import app.viewmodel2.resumeDataRecoveryVerification
import app.dialog2.showAlert
import au.com.valbetec.arch.view.Dialog
import resources.StringResources
import viewevents.throttledClick
import app.flow3.ViewStateBinder
import viewevents.editorActions as actionEvents
import kotlinx.coroutines.flow.merge
import recovery.ApprovedState
import recovery.VerificationCodeBinder
import recovery.asResolved
import app.ui.screen.ViewLoadingConfig
import recovery.InputFormatter

class DataRecoveryVerificationFragment :
    ApprovedState<AbstractFormBinding>() {

    override val viewModel: DataRecoveryFlowViewModel by existingViewModel()
    val args: DataRecoveryVerificationFragmentArgs by navArgs()

    override val layoutId = R.layout.verification_code_fragment

    /**
     * The loading configuration affects only the primary button, while the secondary button is
     * bound to the resend text and a plural timeout text.
     */
    override val components = listOf(
        ViewLoadingConfig(
            { View.NO_ID },
            affectedViewId = listOf(R.id.primary_button),
        ),
        ViewStateBinder(
            secondaryText = R.string.legacy_email_verification_cta_2,
            timerTextRes = R.plurals.email_verification_timeout,
            secondaryButtonId = R.id.secondary_button,
        ),
        VerificationCodeBinder(),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These listeners start only for the exact PHONE_NUMBER_VALIDATION milestone, whereas the
        // layout setup below branches on the isPhoneValidation and isEmailValidation properties.
        if (args.dataRecoveryMilestone == DataRecoveryMilestone.PHONE_NUMBER_VALIDATION) {
            launchInLifecycle { viewModel.listenForAutoRetrievedCode() }
            // The new number's SMS is sent as its code screen opens.
            launchInLifecycle { resumeDataRecoveryVerification(this@DataRecoveryVerificationFragment) }
        }
    }

    override fun onBindingCreated(binding: AbstractFormBinding) {
        super.onBindingCreated(binding)
        val state = viewModel.state
        val isPhoneValidation = args.dataRecoveryMilestone.isPhoneValidation

        with(binding) {
            // When the milestone is neither phone nor email validation, the title and subtitle
            // keep whatever text the layout gives them.
            if (isPhoneValidation) {
                title.setText(R.string.reset_mobile_verification_title.asResolved())
                subtitle.setText(
                    R.string.reset_mobile_verification_subtitle.asResolved(
                        state.phoneNumber?.localNumber.orEmpty()
                    )
                )
            } else if (args.dataRecoveryMilestone.isEmailValidation) {
                title.setText(R.string.legacy_email_verification_title.asResolved())
                subtitle.setText(
                    R.string.legacy_email_verification_subtitle.asResolved(
                        state.email?.value.orEmpty()
                    )
                )
            }

            val hint = R.string.legacy_email_verification_hint_1.asResolved()
            textInput.setHint(hint)
            InputFormatter.VERIFICATION_CODE.applyTo(textInput)

            val primary = R.string.legacy_email_verification_cta.asResolved()
            primaryButton.setText(primary)

            // The string is formatted with an empty argument; ViewStateBinder is given the same
            // resource as its secondary text.
            val secondary = R.string.legacy_email_verification_cta_2.asResolved("")
            secondaryButton.setText(secondary)
        }

        // Merging both event sources means a button click or an editor action submits the same
        // current text, and null text is sent as an empty string.
        launchCollect(
            block = { viewModel.submitCode(binding.textInput.text?.toString().orEmpty()) },
            flow = merge(
                binding.primaryButton.throttledClick(),
                binding.textInput.actionEvents(),
            ),
        )

        launchCollect(
            block = {
                // A new code sent shows the sent alert naming the address or the new number (DispatchingFunction1 8,
                // written here), by the step resendCode sent it for.
                if (viewModel.resendCode(requireActivity())) {
                    // The address is chosen from the milestone held in view model state, not from
                    // the navigation argument; if it is null, the message is formatted with an
                    // empty string.
                    val address = if (viewModel.state.currentMilestone?.isPhoneValidation == true) viewModel.state.phoneNumber?.localNumber else viewModel.state.email?.value
                    val alert = Dialog.Alert.buildAlert {
                        it.run {
                            title = StringResources.text(R.string.legacy_email_verification_sent_title)
                            message = StringResources.formatString(R.string.legacy_email_verification_sent_message, address ?: "")
                            setTertiaryCta(StringResources.text(R.string.error_cta_default))
                        }
                    }.build()
                    // The alert is shown in the child fragment manager and collected inside the
                    // click handler.
                    collectFlow(showAlert(alert, childFragmentManager))
                }
            },
            flow = binding.secondaryButton.throttledClick()
        )
    }
}
