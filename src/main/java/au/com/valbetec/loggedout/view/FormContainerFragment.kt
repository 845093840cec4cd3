/*
 * Hosts the logged-out forms in a child navigation host with a toolbar. The first time it resumes,
 * it inflates the forms graph, picks the start form from the flowStartPoint argument and sets the
 * graph with that form's arguments. Later resumes keep the existing graph and its back stack. Back
 * presses reach isValid, which may finish the activity or clear the code on the verification
 * screen before the child host pops a form.
 */
package au.com.valbetec.loggedout.view

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.FlowType
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import app.loggedout.ResetInputAction
import app.ui.screen.ToolbarScreen
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.flow3.DeferredBinder
import app.loggedout.SignupViewModel
import app.core.ViewUtils
import app.flow3.NavHostDelegate
import app.databinding2.PlainBinding

class FormContainerFragment : BaseScreenFragment<PlainBinding, SignupViewModel, LoggedOutViewModel.State>(), Validatable {
    override val components: List<DeferredBinder> = listOf(
        NavHostDelegate(R.id.child_nav_host_fragment),
        ToolbarScreen(R.id.child_nav_host_fragment)
    )

    override val layoutId: Int = R.layout.form_container_fragment

    override val viewModel: SignupViewModel by viewModelLazy(R.id.nav_loggedout)
    private val args: FormContainerFragmentArgs by navArgs()
    /**
     * Found among components while the object is being built, so components must stay declared
     * above this property. If it were moved below, components would still be null here. A missing
     * delegate fails at construction.
     */
    private val childNavComponent: NavHostDelegate =
        components.filterIsInstance(NavHostDelegate::class.java).firstOrNull()
            ?: throw IllegalStateException("Component ${NavHostDelegate::class.simpleName} does not exist")

    override fun onResume() {
        super.onResume()
        // Joined again once the forms' host has started, so this screen is asked (isValid) before
        // that host pops a form: leaving the code screen clears the code.
        backPressCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        val navController = childNavComponent.router

        // The graph getter throws until a graph has been set
        val hasGraph = try {
            childNavComponent.router.graph
            true
        } catch (e: IllegalStateException) {
            false
        }

        // The graph is set only once, so coming back to this screen does not reset the user's
        // place in the forms.
        if (!hasGraph) {
            val graph = navController.navInflater.inflate(R.xml.nav_loggedout_forms)

            // LOGIN, FORGOT_PASSCODE and RESET_MOBILE_NUMBER all start at the mobile form, and the
            // two REGISTER points both start at the name form.
            val destination = when (args.flowStartPoint) {
                FlowStartPoint.REGISTER -> R.id.fragment_name
                FlowStartPoint.LOGIN -> R.id.fragment_mobile
                FlowStartPoint.FORGOT_PASSCODE -> R.id.fragment_mobile
                FlowStartPoint.EMAIL_LOGIN -> R.id.fragment_email_login
                FlowStartPoint.FORGOT_PASSWORD -> R.id.fragment_email_forgot
                FlowStartPoint.RESET_MOBILE_NUMBER -> R.id.fragment_mobile
                FlowStartPoint.LOST_MOBILE_NUMBER -> R.id.fragment_mobile_forgot
                FlowStartPoint.REGISTER_FACEBOOK -> R.id.fragment_name
            }

            graph.setStartDestination(destination)

            // LOGIN and FORGOT_PASSCODE differ only in the boolean passed to
            // FormMobileInputArgs. EMAIL_LOGIN starts with an empty bundle.
            val bundle = when (args.flowStartPoint) {
                FlowStartPoint.REGISTER ->
                    FormNameInputArgs(FlowType.REGISTRATION).toBundle()

                FlowStartPoint.LOGIN ->
                    FormMobileInputArgs(FlowType.LOGIN, true).toBundle()

                FlowStartPoint.FORGOT_PASSCODE ->
                    FormMobileInputArgs(FlowType.LOGIN, false).toBundle()

                FlowStartPoint.RESET_MOBILE_NUMBER -> FormMobileInputArgs(FlowType.RESET, false).toBundle()

                FlowStartPoint.EMAIL_LOGIN -> Bundle()

                FlowStartPoint.FORGOT_PASSWORD -> {
                    Bundle().apply {
                        // Both forgot flows start their form with showExpiredLinkError set to
                        // true.
                        putBoolean("showExpiredLinkError", true)
                    }
                }

                FlowStartPoint.LOST_MOBILE_NUMBER -> {
                    Bundle().apply {
                        putBoolean("showExpiredLinkError", true)
                    }
                }

                FlowStartPoint.REGISTER_FACEBOOK -> FormNameInputArgs(FlowType.FACEBOOK_REGISTRATION).toBundle()
            }

            // The bundle becomes the arguments of the start destination chosen above.
            navController.setGraph(graph, bundle)
        }
    }

    // Handles a back press; true when it has been consumed here
    override fun isValid(): Boolean =
        with(childNavComponent.router) {
            when (currentDestination?.id) {
                // When currentDestination is null, the comparison fails and the else branch
                // returns false.
                graph.startDestinationId -> when (args.flowStartPoint) {
                    // For REGISTER_FACEBOOK, back on the first form is consumed and does nothing.
                    FlowStartPoint.REGISTER_FACEBOOK -> true

                    // For FORGOT_PASSCODE, back on the first form closes the whole activity
                    // instead of popping.
                    FlowStartPoint.FORGOT_PASSCODE -> {
                        requireActivity().finish()
                        true
                    }

                    else -> {
                        // For the other start points, the keyboard is hidden and false lets the
                        // back press go on.
                        view?.let(ViewUtils::hideKeyboard)
                        false
                    }
                }

                // Leaving the verification form starts ResetInputAction on the view model. It
                // still returns false, so the pop goes ahead while the reset runs.
                R.id.fragment_mobile_verification -> {
                    viewModel.launch { ResetInputAction(viewModel).run() }
                    false
                }

                else -> false
            }
        }
}
