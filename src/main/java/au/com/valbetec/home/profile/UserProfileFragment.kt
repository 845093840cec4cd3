/*
 * Shows the user's profile: the settings items from State in a list, a title built from the first
 * and last name, and a version label. When the binding is created, it asks the view model for the
 * profile and the settings, attaches the adapter, and listens on the global event bus for
 * notification-permission requests. It may also show a notification prompt. Resume and pause set
 * and reset the injected manager's screen context, and resume also clears FLAG_NOT_TOUCHABLE on
 * the host activity's window.
 */
package au.com.valbetec.home.profile

import app.push2.MoEngageManager
import android.view.WindowManager
import app.auth.session.PlayerControls
import app.profile.DialogActionCoroutine
import au.com.valbetec.home.insights.showNotificationPrompt
import extensions.shouldOfferNotificationPrompt
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import ui.recycler.UserProfileAdapter
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseFlowActivity
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.flow3.DeferredBinder
import app.databinding2.AbstractStatusListBinding
import app.common.error.GlobalEventBus
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flow
import app.profile.RequestNotificationPermissionCoroutine
import au.com.valbetec.home.lending.eligibility.kyc.SwitchingCollector
import kotlinx.coroutines.flow.onEach
import app.navigation2.finishAffinity
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.flow2.activityViewModel
import app.profile.ProfileContainerViewModel
import app.profile.ProfileFragmentHolder
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.home.profile.ProfileContainerViewModel.State

class UserProfileFragment : BaseScreenFragment<AbstractStatusListBinding, ProfileContainerViewModel, State>(),
    Validatable {

    /**
     * finishAffinity runs on every check, before true is returned.
     */
    override fun isValid(): Boolean {
        finishAffinity()
        return true
    }

    override val viewModel: ProfileContainerViewModel by activityViewModel()
    /**
     * The list is empty, so this screen adds no styling, toolbar or dialog components. The
     * explicit element type is needed because an empty listOf has nothing to infer from.
     */
    override val components = listOf<@JvmSuppressWildcards DeferredBinder>()
    override val layoutId = R.layout.fragment_user_profile
    override val currentScreen: Screens = Screens.USER_PROFILE

    /**
     * The adapter is built at construction around a holder for this fragment. onBindState fills
     * it, and onBindingCreated attaches it.
     */
    private val adapter = UserProfileAdapter(
        ProfileFragmentHolder(this)
    )

    val permissionHelper: PlayerControls by inject()
    val bankSyncFlag: IFlutterUtils by inject(named("bank_sync"))
    val demoFlag: IFlutterUtils by inject(named("demo"))
    private val eventBus: GlobalEventBus by inject()

    override fun onBindState(binding: AbstractStatusListBinding, state: State) {
        // Each state binding replaces the adapter's whole list with state.settings.
        adapter.submitList(state.settings)
        val name = state.name
        // The two formatted name parts are joined with one space, and the result is placed into
        // the user_profile_user_name template.
        val userName = "${name.formattedFirstName} ${name.formattedLastName}"
        val userProfile = binding.root.context
            .getString(R.string.user_profile_user_name, userName)
        binding.titleText.setText(userProfile)
    }

    /**
     * The launcher is registered as a field initializer, since registerForActivityResult must be
     * called before the fragment is created. Its callback is empty, so the grant or refusal is not
     * handled here.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        )
        { }

    private val moEngageManager: MoEngageManager by inject()

    override fun onResume() {
        super.onResume()
        // This call is paired with resetDefaults in onPause, so the "Profile" context holds only
        // while this screen is resumed.
        moEngageManager.setContexts(requireContext(), "Profile")
        (context as? BaseFlowActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    override fun onPause() {
        super.onPause()
        moEngageManager.resetDefaults()
    }

    override fun onBindingCreated(binding: AbstractStatusListBinding) {
        // The profile is requested before the adapter is attached, and the settings only after the
        // version label is set.
        viewModel.loadProfile()

        binding.recyclerView.adapter = adapter

        // The bus's SecondaryVariant events (kind 24 of KycIndexedFlow, whose
        // collector is SwitchingCollector) ask for the notification permission.
        @Suppress("UNCHECKED_CAST")
        flow { eventBus.getEvents().collect(SwitchingCollector(this, 24)) }
            .onEach(RequestNotificationPermissionCoroutine(this, null) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The version text is a literal formatted into label_version.
        val version = binding.root.context.getString(
            R.string.label_version,
            "4.20.33-1396"
        )
        binding.statusText.setText(version)

        viewModel.loadSettings()

        // The check runs each time a view is created, and the prompt's events are collected only
        // when it passes.
        if (shouldOfferNotificationPrompt(requireContext(), permissionHelper)) {
            collectEvents(DialogActionCoroutine(this, null), showNotificationPrompt(childFragmentManager))
        }
    }
}
