package au.com.valbetec.home.profile

import android.os.Build
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import ui.recycler.UserProfileAdapter
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.kyc.KycDispatchFunction
import au.com.valbetec.home.lending.eligibility.kyc.KycIndexedFlow
import au.com.valbetec.tracking.Screens
import app.flow2.BaseFlowActivity
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.flow3.DeferredBinder
import cashout.ScreenConfigLambda
import app.auth.session.PlayerControls
import app.databinding2.AbstractStatusListBinding
import dialogs.showCustom
import app.common.error.GlobalEventBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navigation.finishAffinity2
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.push2.MoEngageManager
import viewmodel.viewModelWithAndroid
import app.core.ViewUtils

class UserProfileFragment : BaseScreenFragment<AbstractStatusListBinding, ProfileContainerViewModel, ProfileContainerViewModel.State>(),
    Validatable {

    /**
     * finishAffinity2 runs on every check, before true is returned.
     */
    override fun isValid(): Boolean {
        finishAffinity2()
        return true
    }

    override val viewModel: ProfileContainerViewModel by viewModelWithAndroid()
    override val components = listOf<@JvmSuppressWildcards DeferredBinder>()
    override val layoutId = R.layout.fragment_user_profile
    override val currentScreen: Screens = Screens.USER_PROFILE

    private val adapter = UserProfileAdapter(
        UserProfileAdapterListeners(this)
    )

    val permissionHelper: PlayerControls by inject()
    private val tracker2: MoEngageManager by inject()
    private val bankSyncFlag: Boolean by inject(named("bank_sync"))
    val demoFlag: Boolean by inject(named("demo"))
    private val featureFlags: GlobalEventBus by inject()

    override fun onBindState(binding: AbstractStatusListBinding, state: ProfileContainerViewModel.State) {
        adapter.submitList(state.settings)
        val name = state.name
        // First and last name are always joined by one space. If one part is empty, a stray space
        // stays: "A" and "" give "A ".
        val userName = "${name.getFormattedFirstName()} ${name.getFormattedLastName()}"
        val userProfile = binding.rootLayout.context
            .getString(R.string.user_profile_user_name, userName)
        binding.titleText.setText(userProfile)
    }

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * set up at construction. The result is ignored.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        )
        { }

    override fun onResume() {
        super.onResume()
        // The context is set here and reset in onPause, so it only applies while this screen is in
        // front.
        tracker2.setContexts(requireContext(), "Profile")
        (context as? BaseFlowActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onPause() {
        super.onPause()
        tracker2.resetDefaults()
    }

    override fun onBindingCreated(binding: AbstractStatusListBinding) {
        viewModel.loadProfile()

        binding.recyclerView.adapter = adapter

        KycIndexedFlow(featureFlags.getEvents(), 24)
            .onEach(FeatureFlagsCollectJob(this))
            .launchIn(lifecycleScope)

        // The version shown is this fixed literal, not a value read from the installed package.
        val version = binding.rootLayout.context.getString(
            R.string.label_version,
            "4.20.33-1396"
        )
        binding.statusText.setText(version)

        viewModel.loadSettings()

        // Android only has a runtime notification permission from API 33 (TIRAMISU), so on older
        // versions no prompt is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val context = requireContext()
            // The dialog is offered only when notifications are off and ViewUtils.shouldPrompt
            // agrees for permissionHelper.
            if (!NotificationManagerCompat.from(context).areNotificationsEnabled() &&
                ViewUtils.shouldPrompt(permissionHelper)
            ) {
                val custom = Dialog.Custom.create(ScreenConfigLambda.instance).build()
                val dialogEvents = custom.showCustom(childFragmentManager, KycDispatchFunction(this, 12))
                // Events from the dialog are collected here, so its result is handled by this
                // screen.
                collectDialogEvents(ShowInstitutionPickerCoroutine(this), dialogEvents)
            }
        }
    }
}
