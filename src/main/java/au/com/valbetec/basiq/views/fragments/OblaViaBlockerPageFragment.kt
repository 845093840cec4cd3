package au.com.valbetec.basiq.views.fragments

import analytics.TrackingTarget
import au.com.valbetec.R
import au.com.valbetec.ResourceIds
import app.oblavia.OblaViaBaseFragment
import app.oblavia.BlockerActionHandler
import app.oblavia.BlockerAwaitCoroutine
import app.oblavia.BlockerPageStateCollector
import app.oblavia.BlockerPageUpdater
import app.oblavia.BlockerStateCoroutine
import app.flow3.DeferredBinder
import app.databinding2.CashOutActionsBinding
import flows.asFlow
import flows.debounce
import flows.distinct
import flows.filterNotNull
import flows.map
import flows.merge
import flows.onEach
import handlers.BlockerTickAction
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import tasks.Job
import timing.tickFlow
import viewevents.clicks

class OblaViaBlockerPageFragment : OblaViaBaseFragment<CashOutActionsBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_blocker_page

    override val components: List<DeferredBinder> = listOf(
        ViewLoadingConfig(TrackingTarget.BUTTON_CONNECT_TARGET, ResourceIds.buttonLoadingState),
        ViewLoadingConfig(TrackingTarget.BUTTON_CONNECT_TARGET_ALT, ResourceIds.buttonLoadingStateAlt),
        DefaultDialogScreen()
    )

    private var job: Job? = null

    override fun onBindingCreated(binding: CashOutActionsBinding) {
        // Renders only when a non-null blocker page actually changes. The 200 ms debounce folds a
        // burst of state updates into one render.
        collectFlowWithHandler(
            BlockerPageUpdater(this, binding),
            viewModel2.stateFlow().map { it.bankStatusResponse }
                .distinct().filterNotNull().debounce(200L)
        )

        // Periodic polling, started only once per fragment instance
        if (job == null) {
            // The job is assigned only here, so it survives a recreated binding and later bindings
            // skip this block.
            job = collectFlowWithHandler(
                BlockerActionHandler(this),
                tickFlow(10_000L, 30_000L).asFlow()
                    .onEach(BlockerTickAction(this))
            )
        }
        // Each pair of duplicate buttons feeds one merged flow, so either button of a pair
        // triggers the same handler.
        launchCollect(BlockerPageStateCollector(this), merge(
            binding.buttonChat.clicks(),
            binding.buttonChat2.clicks(),
        ))
        launchCollect(BlockerStateCoroutine(this), merge(
            binding.buttonLearnMore.clicks(),
            binding.buttonLearnMore2.clicks(),
        ))
        launchCollect(BlockerAwaitCoroutine(this), merge(
            binding.buttonConnect.clicks(),
            binding.buttonConnect2.clicks()
        ))
    }

}
