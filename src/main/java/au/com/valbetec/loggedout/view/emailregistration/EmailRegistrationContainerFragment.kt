/*
 * Hosts a nested navigation graph for the email registration flow and answers isValid for it. On
 * its first resume it inflates the nav_backup_forms graph into the child host, chooses the start
 * screen from its navigation arguments and passes that screen its arguments. The graphController
 * field stops this setup from running again. isValid first defers to the screen in the child host
 * when that screen is Validatable; otherwise it checks the current destination of navController.
 */
package au.com.valbetec.loggedout.view.emailregistration

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.loggedout.BuFlowStartPoint
import app.emailregistration.EmailRegistrationViewModel
import au.com.valbetec.loggedout.viewmodel.emailregistration.State
import app.databinding2.PlainBinding
import androidx.navigation.Navigation
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.ui.screen.ToolbarScreen
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.core.ViewUtils.hideKeyboard

class EmailRegistrationContainerFragment : BaseScreenFragment<PlainBinding, EmailRegistrationViewModel, State>(), Validatable {

    override val layoutId: Int =
        R.layout.bu_form_container_fragment

    override val viewModel: EmailRegistrationViewModel by viewModelLazy(R.id.nav_loggedout)

    private val args by navArgs<EmailRegistrationContainerFragmentArgs>()

    private var graphController: NavController? = null

    /**
     * The nav host delegate takes the same child host id that onResume and isValid look up, so
     * these three must stay in sync.
     */
    private val decorators =
        listOf<DeferredBinder>(
            NavHostDelegate(
                navHostFragmentId = R.id.child_nav_host_fragment_bu,
            ),
            ToolbarScreen(),
        )

    override val components: List<DeferredBinder> get() = decorators

    override fun isValid(): Boolean {
        val navController = navController
        val hostFragment = childFragmentManager.findFragmentById(R.id.child_nav_host_fragment_bu)
        // Only the first fragment in the host's child manager is checked. If the host is missing,
        // this is null and control falls through to the destination check.
        val childFragment = hostFragment?.childFragmentManager?.fragments?.let {
            it.get(0)
        }
        // a child screen that handles back itself always counts as handled
        val result = (childFragment as? Validatable)?.let {
            it.isValid()
            true
        } ?: run {
            val currentId = navController.currentDestination?.id
            val startId = navController.graph.startDestinationId
            // Every branch returns false. If currentId equals the start id, the first branch wins
            // even when that id is also fragment_name_input_bu. So finish() runs only when the
            // name-input screen is current but is not the graph's start.
            return@run when (currentId) {
                startId -> {
                    view?.let {
                        hideKeyboard(it)
                    }
                    false
                }

                R.id.fragment_name_input_bu -> {
                    view?.let {
                        hideKeyboard(it)
                    }
                    this.requireActivity().finish()
                    false
                }

                else -> {
                    false
                }
            }
        }
        return result
    }

    override fun onResume() {
        super.onResume()
        // The null check means the graph is set up once per fragment instance, so coming back to
        // this screen does not restart the nested flow. If activity is null, nothing is stored and
        // the next resume tries again.
        if (graphController == null) {
            activity?.let { act ->
                val controller = Navigation.findNavController(act, R.id.child_nav_host_fragment_bu)
                graphController = controller
                val navGraph = controller.navInflater.inflate(R.xml.nav_backup_forms)
                when (args.flowStartPointBu) {
                    BuFlowStartPoint.REGISTER -> {
                        navGraph.setStartDestination(R.id.fragment_name_input_bu)
                    }

                    BuFlowStartPoint.EMAIL_VERIFICATION -> {
                        navGraph.setStartDestination(R.id.fragment_email_verification)
                    }
                }
                // nested nav graph needs the fragment args for email verification in the bundle
                val navBundle = when (args.flowStartPointBu) {
                    BuFlowStartPoint.REGISTER -> {
                        Bundle()
                    }

                    BuFlowStartPoint.EMAIL_VERIFICATION -> {
                        EmailRegistrationFormEmailVerificationArgs(
                            args.email,
                            args.lastVerificationTimestamp,
                        ).toBundle()
                    }
                }
                // setGraph hands navBundle to the start destination. A REGISTER start gets an
                // empty bundle, while an EMAIL_VERIFICATION start gets the email and timestamp
                // that its own navArgs read.
                controller.setGraph(navGraph, navBundle)
            }
        }
    }
}
