/*
 * Hosts the profile flow's nested navigation graph in profile_nav_host_fragment through
 * NavHostDelegate, under a toolbar whose initial title is empty. As a Validatable, isValid hides
 * the keyboard when the nested graph is at its start destination, and in every case returns false.
 */
package au.com.valbetec.home.profile

import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.flow3.NavHostDelegate
import app.databinding2.PlainBinding
import app.ui.screen.ToolbarScreen
import app.flow2.activityViewModel
import app.profile.ProfileContainerViewModel
import au.com.valbetec.home.profile.ProfileContainerViewModel.State
import app.core.ViewUtils
import androidx.navigation.fragment.NavHostFragment

class ProfileContainerFragment : BaseScreenFragment<PlainBinding, ProfileContainerViewModel, State>(),
    Validatable {

    override fun isValid(): Boolean {
        // This assumes a NavHostFragment is attached under profile_nav_host_fragment; if the
        // lookup returns null or another fragment type, the cast throws.
        val navController = (childFragmentManager.findFragmentById(R.id.profile_nav_host_fragment) as NavHostFragment).navController
        val destination = navController.currentDestination
        // At the start destination of the nested graph the keyboard is hidden before leaving
        if (destination != null && destination.id == navController.graph.startDestinationId) {
            view?.let { ViewUtils.hideKeyboard(it) }
        }
        return false
    }

    override val viewModel: ProfileContainerViewModel by activityViewModel()
    override val components = listOf(
        NavHostDelegate(R.id.profile_nav_host_fragment),
        ToolbarScreen(initialTitle = ""),
    )
    override val layoutId = R.layout.fragment_profile_container

}
