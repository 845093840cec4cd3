/*
 * Screen that shows the landing page layout with no components and a view model over an empty
 * state, built once per fragment instance.
 */
package au.com.valbetec.views

import au.com.valbetec.R
import au.com.valbetec.arch.state.EmptyState
import app.flow2.BaseScreenFragment
import app.binding2.AbstractFrameBinding
import app.state2.ScreenViewModel

class LaunchLandingPage : BaseScreenFragment<AbstractFrameBinding, ScreenViewModel, EmptyState>() {

    override val layoutId: Int = R.layout.form_landing_page

    override val components: List<Nothing> = listOf()

    override val viewModel: ScreenViewModel = ScreenViewModel(EmptyState())
}
