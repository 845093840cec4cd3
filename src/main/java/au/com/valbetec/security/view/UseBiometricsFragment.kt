/*
 * Presents the biometrics opt-in choice and records it in the PinLockViewModel, which
 * PinLockFragment also requests with the nav_security id. Either button records the choice through
 * usingBiometricEvent and then switches pinLockScreens, which selects the mode PinLockFragment
 * draws. Accepting leads to CONFIRM_PIN_CODE, and declining leads to SET_PIN_CODE.
 */
package au.com.valbetec.security.view

import androidx.navigation.findNavController
import au.com.valbetec.R
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.security.tracking.Screens
import au.com.valbetec.security.viewmodel.PinLockScreens
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import biometric.AppLogger
import app.databinding.BiometricsBase
import viewevents.throttledClick
import pinlock.PinLockState
import pinlock.PinLockViewModel
import app.ui.screen.ToolbarScreen

class UseBiometricsFragment : BaseScreenFragment<BiometricsBase, PinLockViewModel, PinLockState>(), Validatable  {
    override val layoutId = R.layout.use_biometrics_fragment
    override val viewModel: PinLockViewModel by viewModelLazy(R.id.nav_security)

    override val currentScreen = Screens.ONBOARDING_BIOMETRICS

    private val backHandler = AppLogger(false)

    override val components = listOf(
        LoggedOutBinder(3),
        ToolbarScreen(null)
    )

    override fun onBindingCreated(binding: BiometricsBase) {
        with (binding) {
            buttonBiometricsId.throttledClick()
                .collectInViewScope {
                    viewModel.usingBiometricEvent(true)
                    viewModel.updatePinLockState(PinLockScreens.CONFIRM_PIN_CODE)
                }

            buttonNotNow.throttledClick()
                .collectInViewScope {
                    viewModel.usingBiometricEvent(false)
                    viewModel.updatePinLockState(PinLockScreens.SET_PIN_CODE)
                }
        }
    }

    /**
     * Always returns true. When the fragment is attached to an activity, it also finishes that
     * activity and those below it that share its affinity.
     */
    override fun isValid(): Boolean {
        activity?.let {
            it.findNavController(R.id.pinlock_nav_host_fragment)
            requireActivity().finishAffinity()
        }
        return true
    }
}
