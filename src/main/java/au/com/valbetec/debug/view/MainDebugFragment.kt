package au.com.valbetec.debug.view

import au.com.valbetec.R
import app.debug.RefreshDebugStateCoroutine
import app.debug.ShowKycCtaCoroutine
import app.debug.UpdateProgressCoroutine
import app.debug.linkBankAction
import app.debug.progressVisibilityUpdate
import databinding.KycSetupBindingBase as DebugActivityMainBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.flow2.BaseScreenFragment
import toolbar.HideToolbarScreen
import viewevents.clicks
import app.flow2.activityViewModel

class MainDebugFragment : BaseScreenFragment<DebugActivityMainBinding, DebugViewModel, DebugViewModelState>() {

    override val layoutId: Int = R.layout.main_debug_fragment
    override val components = listOf(HideToolbarScreen())
    /**
     * Scoped to the activity, so every fragment it hosts shares one DebugViewModel and its state.
     */
    override val viewModel by activityViewModel<DebugViewModel>()

    override fun onBindingCreated(binding: DebugActivityMainBinding) {
        // Bound to the view lifecycle scope, so bindings stop when the view is destroyed.
        // Each input binds the layout its edit text sits in.
        viewModel.state.email.bind(binding.root.findViewById<TextInputLayout>(R.id.login_input_layout)!!, viewLifecycleOwner.lifecycleScope)
        viewModel.state.url.bind(binding.root.findViewById<TextInputLayout>(R.id.url_input_layout)!!, viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged skips updates when only some other state field changed. The stage
        // shows or hides the progress views and sets their text; the loading sets the progress.
        launchCollect(
            UpdateProgressCoroutine(binding, null),
            viewModel.stateFlow().map { it.loading }.distinctUntilChanged()
        )

        launchCollect(
            { stage: DebugViewModelLoginStage -> progressVisibilityUpdate(stage, binding) },
            viewModel.stateFlow().map { it.loginStage }.distinctUntilChanged()
        )

        // Clicks on each button are collected and handed to that button's own action.
        launchCollect(RefreshDebugStateCoroutine(binding, this, null), binding.urlButton.clicks())

        launchCollect({ _: Unit -> linkBankAction(this, binding) }, binding.loginButton.clicks())

        launchCollect(ShowKycCtaCoroutine(binding, this, null), binding.kycSetupButton.clicks())
    }
}
