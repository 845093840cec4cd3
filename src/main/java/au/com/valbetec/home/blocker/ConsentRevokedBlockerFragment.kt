/*
 * Shows a blocker page whose texts, image and buttons come from the DeclineReason passed as a
 * navigation argument, and keeps the consent state current while the page is open. The consent
 * state is refreshed on each resume and on each tick of a ticker. Each tick also emits on the
 * shared bank sync trigger. Clicks on the connect button run handle(), and the view model's state
 * flow is handed to a ConsentStateHandler. Validation finishes the flow and always passes.
 */
package au.com.valbetec.home.blocker

import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.tracking.Screens
import clickable.ClickableViewGroup
import common.ClickableKind
import app.flow2.activityViewModel
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.consent.ConsentRevokedViewModel
import app.consent.ConsentStateHandler
import app.consent.handle
import au.com.melnorel.flutterutils.IFlutterUtils
import app.databinding2.CashOutActionsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach
import navigation.finishFlow
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import ui.onClick

class ConsentRevokedBlockerFragment :
    BaseScreenFragment<CashOutActionsBinding, ConsentRevokedViewModel, ConsentRevokedBlockerViewModel.State>(), Validatable {
    /**
     * Kept so that a rebuilt binding reuses the running poll instead of starting a second ticker;
     * nothing here clears it.
     */
    var collectionJob: Job? = null
    /**
     * The connect button is the only view grouped as clickable here.
     */
    val clickableViews: List<ClickableViewGroup> =
        listOf(ClickableViewGroup(ClickableKind.BUTTON, viewIds = listOf(R.id.button_connect)))
    override val layoutId: Int = R.layout.fragment_blocker_page
    override val viewModel: ConsentRevokedViewModel by fragmentViewModel()
    override val components: List<DeferredBinder> = emptyList()
    override val currentScreen: Screens = Screens.CONSENT_REVOKED_BLOCKER_PAGE

    internal val navArgs by navArgs<ConsentRevokedBlockerFragmentArgs>()
    internal val homeViewModel: HomeViewModel by activityViewModel()
    /**
     * Shared flow injected by Koin under the bank_sync qualifier; every ticker tick emits Unit
     * into it.
     */
    private val bankSyncTrigger: MutableSharedFlow<Unit> by inject(named("bank_sync"))
    /**
     * Resolved from Koin only on first access, under the same qualifier as the trigger.
     */
    @JvmField val bankSyncLogger: Lazy<IFlutterUtils> = inject(named("bank_sync"))

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the page re-reads the consent state.
        launchInLifecycle { viewModel.refreshConsentState() }
    }

    /**
     * Starts polling at most once per fragment instance, then fills the views from navArgs and
     * wires clicks and state collection each time a binding is created.
     */
    override fun onBindingCreated(binding: CashOutActionsBinding) {
        // Ticks every 10 seconds, the first one after 30 seconds.
        collectionJob = collectionJob ?: collectFlowWithHandler(
            { viewModel.refreshConsentState() },
            ticker(10000L, 30000L).consumeAsFlow().onEach { bankSyncTrigger.emit(Unit) }
        )
        val declineReason = navArgs.blockerType;
        binding.apply {
            recyclerViewSteps.isVisible = false
            buttonChat.isVisible = false
            // Each button is shown only when the decline reason offers that action.
            buttonConnect.isVisible = declineReason.hasPrimaryAction()
            buttonLearnMore.isVisible = declineReason.hasSecondaryAction()
            // With no image resource, the image view keeps whatever the layout gives it.
            declineReason.errorSpec.imageRes?.let { spaceImage.setImageResource(it) }
            subtitleText.text = declineReason.title
            titleText.text = declineReason.subtitle
            buttonConnect.text = declineReason.errorSpec.primaryText
            buttonLearnMore.text = declineReason.errorSpec.secondaryText

            launchCollect({
                handle()
            }, buttonConnect.onClick())
            launchCollect({ }, buttonLearnMore.onClick())

            // Consent state updates from the view model are passed to the handler for as long as
            // the collection runs.
            collectFlowWithHandler(ConsentStateHandler(this@ConsentRevokedBlockerFragment, null), viewModel.flow())
        }
    }

    /**
     * Calls finishFlow before returning true, so validating also closes the flow.
     */
    override fun isValid(): Boolean {
        finishFlow()
        return true
    }

}
