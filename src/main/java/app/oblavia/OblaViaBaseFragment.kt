package app.oblavia

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import app.flow2.BaseScreenFragment
import app.flow2.Validatable

abstract class OblaViaBaseFragment<VDB: ViewDataBinding>: BaseScreenFragment<VDB, OblaViaViewModel, State>(), Validatable {

    override val viewModel: OblaViaViewModel by viewModelLazy(R.id.nav_bank_linking)


    /**
     * Returns true whenever the previous destination is the landing page, after acting on the user
     * intent; otherwise true only on the waiting room or blocker page.
     */
    override fun isValid(): Boolean {
        val currentScreen = findNavController().currentBackStackEntry?.destination?.id
        val previousBackStackDestination = findNavController().previousBackStackEntry?.destination?.id

        // With no previous back-stack entry the id is null and falls to the else branch.
        return when (previousBackStackDestination) {
            R.id.fragment_bank_linking_landing_page -> {
                //trigger bank linking flow
                val triggerSource = viewModel.currentState.userIntent

                when (triggerSource) {
                    UserOblaViaIntent.LINK,
                    UserOblaViaIntent.MANAGE_ACCOUNT -> {
                        launchInScope(ResumeStateCoroutine(this))
                    }
                    UserOblaViaIntent.EXTEND_CONSENT,
                    UserOblaViaIntent.RENEW_CONSENT -> {
                        launchInScope(ClearStateCoroutine(this))
                    }
                    // NONE finishes the activity, yet isValid still returns true.
                    UserOblaViaIntent.NONE -> {
                        requireActivity().finish()
                    }
                    // Any other intent (CheckConsentStatus) only returns true.
                    else -> {}
                }
                true
            }
            else -> {
                //we are on the waiting room or the blocker page
                if (currentScreen == R.id.fragment_waiting_room || currentScreen == R.id.fragment_blocker_page) requireActivity().finish()
                // Both screens also finish the activity; any other screen returns false with no
                // side effect.
                currentScreen == R.id.fragment_waiting_room || currentScreen == R.id.fragment_blocker_page
            }
        }
    }


}
