/*
 * Builds the navigation from the login form to the form container, carrying the point where the
 * flow started.
 */
package au.com.valbetec.loggedout.view

import androidx.navigation.NavDirections
import au.com.valbetec.loggedout.FlowStartPoint

class LoginDirections {
    private constructor() { }

    companion object {
        @JvmStatic
        fun loginToContainerDirections(
            flowStartPoint: FlowStartPoint
        ): NavDirections {
            return LoginFragmentDirections.FragmentFormLoginToFragmentFormContainer(flowStartPoint);
        }
    }
}
