/*
 * Renders the PIN lock screen in one of three modes chosen by the view model's pinLockScreens:
 * validating an existing PIN, confirming a new one, or setting one. onBindingCreated seeds the
 * view model from the navigation identifier and wires the keypad, the biometric button and the
 * forgot-passcode button to view model calls. It also opens the biometric prompt when the state
 * switches to validation. onBindState then redraws the views from each state, and biometric
 * results and four-digit entries both flow back into the same view model.
 */
package au.com.valbetec.security.view

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.security.custom.PinCodeStates
import au.com.valbetec.security.viewmodel.PinLockScreens
import app.bank.linking.ValueBox
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import biometric.AppLogger
import app.databinding.PinLockContentBase
import viewevents.throttledClick
import app.state2.withState
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pinlock.PinLockState
import pinlock.PinLockViewModel

class PinLockFragment : BaseScreenFragment<PinLockContentBase, PinLockViewModel, PinLockState>(), Validatable {
    override val layoutId = R.layout.pin_lock_fragment
    override val viewModel: PinLockViewModel by viewModelLazy(R.id.nav_security)

    private val args by navArgs<PinLockFragmentArgs>()
    /**
     * Its isBiometricResumeSet flag gates the automatic prompt and is sent along with every PIN
     * entry, while authenticate supplies the biometric results.
     */
    private val biometrics = AppLogger(true)

    override val components = listOf(
        LoggedOutBinder(3),
        LoggedOutBinder(2)
    )

    /**
     * Nothing is drawn until stateInitialized is true. Screens are matched by identifier string,
     * so a screen whose identifier matches none of the three throws IllegalArgumentException.
     */
    override fun onBindState(binding: PinLockContentBase, state: PinLockState) {
        val pinScreen = state.pinLockScreens

        if (state.stateInitialized) {
            when {
                pinScreen.identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier -> {

                    val rootLayout = binding.pinlockLayout
                    val initialsTextView = binding.textViewInitial
                    val logoLayout = binding.imageViewLogo
                    val pinLockView = binding.pinlock
                    val titleTextView = binding.textViewTitle

                    // Each nullable one-off field is acted on only when it is set; a null field
                    // leaves that part of the view unchanged.
                    state.shakeView?.addAs<Boolean> {
                        rootLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                    }

                    state.lockScreenUpdateMessage?.addAs<CharSequence> {
                        pinLockView.showPinCodeState(PinCodeStates.LOCKSCREEN_UPDATE_MESSAGE, it)
                    }
                    state.validationErrorMessage?.addAs<CharSequence> {
                        pinLockView.showPinCodeState(PinCodeStates.INVALID_PINCODE, it)
                    }
                    state.resetScreen?.addAs<Boolean> {
                        if (it) pinLockView.showPinCodeState(PinCodeStates.RESET_PINCODE)
                    }

                    // Enablement is decided from the clock at bind time. With keyPadDisabled and
                    // nextAppUnlockTime 10_000, a bind at 9_000 disables the keypad, and one at
                    // 10_000 or later enables it. Without keyPadDisabled the keypad is enabled.
                    val keypadVisible = if (state.keyPadDisabled) System.currentTimeMillis() >= state.nextAppUnlockTime else true
                    // Keypad follows the cooldown; the biometric button is left alone
                    pinLockView.setEnabledExcept(keypadVisible, R.id.image_view_biometric)

                    // Validation shows the user's initials in place of the logo; the confirm and
                    // set modes swap these back.
                    initialsTextView.isVisible = true
                    logoLayout.isInvisible = true

                    initialsTextView.text = state.userInitials
                    titleTextView.text = state.greetingMessage

                    binding.buttonForgotPasscode.visibility = View.VISIBLE

                    // Only the validate mode can show the biometric button, and only when
                    // biometricEnabled is true; the confirm and set modes hide it.
                    pinLockView.setBiometricVisible(state.biometricEnabled)
                }
                pinScreen.identifier == PinLockScreens.CONFIRM_PIN_CODE.identifier -> {

                    val rootLayout = binding.pinlockLayout
                    val logoLayout = binding.imageViewLogo
                    val titleTextView = binding.textViewTitle
                    val pinLockView = binding.pinlock
                    val initialsTextView = binding.textViewInitial

                    state.shakeView?.addAs<Boolean> {
                        rootLayout.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.shake))
                    }

                    state.confirmErrorMessage?.addAs<CharSequence> {
                        pinLockView.showPinCodeState(PinCodeStates.INVALID_PINCODE, it)
                    }

                    titleTextView.text = pinScreen.title

                    initialsTextView.isInvisible = true
                    logoLayout.isVisible = true
                    pinLockView.setBiometricVisible(false)
                }
                pinScreen.identifier == PinLockScreens.SET_PIN_CODE.identifier -> {

                    val logoLayout = binding.imageViewLogo
                    val titleTextView = binding.textViewTitle
                    val initialsTextView = binding.textViewInitial
                    val pinLockView = binding.pinlock

                    titleTextView.text = pinScreen.title

                    logoLayout.isVisible = true
                    initialsTextView.isInvisible = true
                    pinLockView.setBiometricVisible(false)
                }
                else -> {
                    throw IllegalArgumentException("Pin Lock identifier is unknown!")
                }
            }
        }
    }

    override fun onBindingCreated(binding: PinLockContentBase) {
        viewModel.sendGreetingStateUpdate(args.identifier)
        viewModel.pinLockStateByIdentifier()

        // Only a change of screen passes distinctUntilChangedBy, so shake effects or errors on the
        // validate screen don't reopen the prompt. The prompt opens only when isBiometricResumeSet
        // and biometricEnabled are both true and no cooldown is running. Collection is tied to the
        // view's lifecycle scope, so it stops with the view.
        viewModel.pinLockState
            .distinctUntilChangedBy { it.pinLockScreens }
            .onEach { state ->
                if (state.pinLockScreens.identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier) {
                    if (biometrics.isBiometricResumeSet) {
                        if (state.keyPadDisabled) {
                            // If App is waiting for cooldown then don't allow to fire off a biometric event
                            if (System.currentTimeMillis() < state.nextAppUnlockTime) return@onEach
                        }
                        if (state.biometricEnabled) {
                            showBiometricPrompt()
                        }
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        with (binding) {

            // The on-screen biometric button opens the prompt on demand, without the resume and
            // cooldown checks that the automatic path applies.
            pinlock.biometricView
                .collectInViewScope {
                    showBiometricPrompt()
                }

            // Entries are submitted only at exactly four digits. A state of length 3 sends
            // nothing, while length 4 sends pinCode with the current isBiometricResumeSet value.
            pinlock.pinState
                .collectInViewScope { state ->
                    if (state.length == 4) {
                        viewModel.sendPinCodeEntry(state.pinCode, biometrics.isBiometricResumeSet)
                    }
                }

            // The tap is recorded in the view model before navigating to this same destination
            // with the same identifier, so the new instance starts from identical arguments.
            buttonForgotPasscode
                .throttledClick()
                .collectInViewScope {
                    // PinLockFragmentResetContinuation: PreferenceReader.setFlagTrueReducer (kind 4),
                    // which LoggedOutBinder(2) turns into the forgot-passcode link.
                    viewModel.dispatch { copy(forgotPasscodeTapped = ValueBox(true)) }
                    findNavController().navigate(PinLockFragmentDirections.actionFragmentPinLockSelf(args.identifier))
                }
        }
    }

    /**
     * Each call starts a fresh authentication collected in the view scope; both the automatic path
     * and the button path end in onBiometricResult.
     */
    private fun showBiometricPrompt() {
        biometrics.authenticate(this)
            .collectInViewScope { result ->
                viewModel.onBiometricResult(result)
            }
    }

    /**
     * Returns true only on the validate screen, after finishing this activity and those below it
     * that share its affinity; every other screen returns false. The result relies on withState
     * running its block before the return.
     */
    override fun isValid(): Boolean {
        var handled = false
        withState(viewModel) { state ->
            if (state.pinLockScreens.identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier) {
                requireActivity().finishAffinity()
                handled = true
            }
        }
        return handled
    }
}
