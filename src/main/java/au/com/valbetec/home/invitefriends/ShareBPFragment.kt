package au.com.valbetec.home.invitefriends

import au.com.valbetec.R
import au.com.valbetec.ServiceResolver
import au.com.valbetec.arch.state.EmptyState
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.databinding2.ShareScreenBinding
import flows.merge
import app.ui.screen.ToolbarScreen
import app.sharing.ShareBeforePayCoroutine
import strings.StringResources
import viewmodel.EmptyViewModel
import views.clicks

class ShareBPFragment :
    BaseScreenFragment<ShareScreenBinding, EmptyViewModel, EmptyState>() {
    override val layoutId: Int = R.layout.fragment_share_bp_app
    override val currentScreen = Screens.SHARE_BEFORE_PAY_APP

    override val components = listOf(ToolbarScreen(title = StringResources.text(R.string.label_invite_mates)))

    override val viewModel: EmptyViewModel by fragmentViewModels(EmptyViewModel::class)

    private val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(this, null))

    override fun onBindingCreated(binding: ShareScreenBinding) {
        // The page share button and the toolbar share button trigger the same share action.
        val shareFlow = arrayOf(binding.buttonShareLink.clicks(), binding.btnToolbarShare.clicks())

        // Merging lets a single collector handle both buttons, so a tap on either one reaches
        // ShareBeforePayCoroutine.
        val flow = shareFlow.merge()
        launchCollect(ShareBeforePayCoroutine(this), flow)
    }
}
