/*
 * Shows the landing layout of the data recovery flow with no screen components, reusing the flow
 * view model that already exists instead of creating one.
 */
package au.com.valbetec.commonviews.forms.view

import au.com.valbetec.R
import app.binding2.AbstractFrameBinding
import app.flow3.DeferredBinder as ScreenComponent
import app.viewmodel2.DataRecoveryFlowViewModel
import app.flow2.BaseScreenFragment

class DataRecoveryLandingPage :
    BaseScreenFragment<AbstractFrameBinding, DataRecoveryFlowViewModel, DataRecoveryViewModel.State>() {

    override val viewModel: DataRecoveryFlowViewModel by existingViewModel()

    override val layoutId = R.layout.form_landing_page

    override val components: List<ScreenComponent> = emptyList()
}
