package app.oblavia

import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel.State
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

abstract class OblaViaBaseFragment<VDB: ViewDataBinding>: BaseScreenFragment<VDB, OblaViaViewModel, State>(), Validatable {

    override val viewModel: OblaViaViewModel by viewModelLazy(R.id.nav_bank_linking)

    /** The view model under the welcome screen's name for it. */
    val vm: OblaViaViewModel get() = viewModel

    /** Runs [task] in the view scope (the bank-list tap's name for launchInScope). */
    fun launchTask(task: suspend (CoroutineScope) -> Unit): Job = launchInScope { task(this) }

    /** Hands each answer of a dialog's [result] to [handler] (the bank-list tap's name for launchCollect). */
    fun <T> collectDialogResult(handler: Function2<T, Continuation<Unit>, Any?>, result: Flow<T>): Job =
        launchCollect(handler, result)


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
