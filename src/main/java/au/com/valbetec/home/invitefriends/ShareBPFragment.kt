/*
 * Shows the invite-mates share screen. Clicks on the share button and on the icon are merged into
 * one flow, and launchCollect hands every click to ShareBeforePayCoroutine. The view model is an
 * EmptyViewModel with EmptyState, so no state is bound.
 */
package au.com.valbetec.home.invitefriends

import au.com.valbetec.R
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.databinding2.ShareScreenBinding
import kotlinx.coroutines.flow.merge
import app.ui.screen.ToolbarScreen
import app.sharing.ShareBeforePayCoroutine
import resources.StringResources
import app.callback.ConfigStore
import app.flow2.fragmentViewModel
import org.koin.android.ext.android.inject
import viewmodel.EmptyViewModel
import viewevents.clicks

class ShareBPFragment :
    BaseScreenFragment<ShareScreenBinding, EmptyViewModel, EmptyState>() {
    override val layoutId: Int = R.layout.fragment_share_bp_app
    override val currentScreen = Screens.SHARE_BEFORE_PAY_APP

    override val components = listOf(ToolbarScreen(initialTitle = StringResources.text(R.string.label_invite_mates)))

    override val viewModel: EmptyViewModel by fragmentViewModel()

    // The remote configuration, read by the share action.
    val bindingDelegate: Lazy<ConfigStore> = inject()

    override fun onBindingCreated(binding: ShareScreenBinding) {
        val shareFlow = arrayOf(binding.shareButton.clicks(), binding.icon.clicks())

        // merge forwards clicks from either view as they arrive, so both taps reach the same share
        // action.
        val flow = merge(*shareFlow)
        launchCollect(ShareBeforePayCoroutine(this), flow)
    }
}
