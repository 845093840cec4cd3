/*
 * Hosts the data recovery flow. It creates the flow view model, and the child screens reuse that
 * same view model. It also hosts a child navigation graph with a toolbar and light status and
 * navigation bars. When created, it starts the view model and passes each change of milestone to
 * it. Once the binding exists, the root layout's solid background colour is copied to the activity
 * window.
 */
package au.com.valbetec.commonviews.forms.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import au.com.valbetec.R
import au.com.valbetec.view.components.WindowModifierComponent.NavigationBarModifier
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import app.binding2.LinearLayoutBinding
import app.flow3.NavHostDelegate
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.ui.screen.StatusAndNavigationBarStyler
import app.ui.screen.ToolbarScreen
import app.flow2.BaseScreenFragment
import app.viewmodel2.DataRecoveryFlowViewModel

class DataRecoveryContainerFragment :
    BaseScreenFragment<LinearLayoutBinding, DataRecoveryFlowViewModel, DataRecoveryViewModel.State>() {

    /**
     * The view model is created here with viewModel(), whereas the child screens get theirs
     * through existingViewModel().
     */
    override val viewModel: DataRecoveryFlowViewModel by viewModel()

    override val layoutId = R.layout.dynamic_form_container_fragment

    override val components = listOf(
        ToolbarScreen(R.id.child_nav_host_fragment),
        NavHostDelegate(R.id.child_nav_host_fragment),
        StatusAndNavigationBarStyler(StatusBarModifier.LIGHT, NavigationBarModifier.LIGHT),
    )

    override fun onBindingCreated(binding: LinearLayoutBinding) {
        // A color is only found when the root background is a ColorDrawable; any other drawable,
        // or no background, gives null and the window background stays as it was.
        val color = (binding.rootLayout.background as? ColorDrawable)?.color

        color?.let { requireActivity().window.setBackgroundDrawable(ColorDrawable(it)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        launchInLifecycle { viewModel.start() }
        // Reacts only when the current milestone changes
        observe(
            action = { state -> viewModel.onMilestoneChanged(state.currentMilestone) },
            flow = viewModel.stateFlow().distinctUntilChangedBy { it.currentMilestone },
        )
    }
}
