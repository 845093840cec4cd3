/*
 * Drives the blocker page. It re-renders whenever the bank status in the view-model state changes,
 * polls on a timer, and routes clicks from pairs of duplicate buttons to shared handlers. The job
 * field guards polling, so creating the binding again does not start a second ticker.
 */
package au.com.valbetec.basiq.views.fragments

import analytics.TrackingTarget
import au.com.valbetec.R
import au.com.valbetec.ResourceIds
import app.oblavia.OblaViaBaseFragment
import app.oblavia.BlockerActionHandler
import app.oblavia.blockerAwaitCoroutine
import app.oblavia.BlockerPageStateCollector
import app.oblavia.BlockerPageUpdater
import app.oblavia.blockerStateCoroutine
import app.flow3.DeferredBinder
import app.databinding2.CashOutActionsBinding
import kotlinx.coroutines.flow.consumeAsFlow as asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged as distinct
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import handlers.BlockerTickAction
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker as tickFlow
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
        // Only distinct, non-null bank status values reach BlockerPageUpdater, and only after 200
        // ms with no newer value, so a burst of state emissions gives a single render.
        collectFlowWithHandler(
            BlockerPageUpdater(this, binding),
            viewModel2.stateFlow().map { it.bankStatusResponse }
                .distinct().filterNotNull().debounce(200L)
        )

        // Periodic polling, started only once per fragment instance
        if (job == null) {
            // The ticker waits 30 000 ms and then fires every 10 000 ms, with ticks at 30 s, 40 s,
            // 50 s and so on; BlockerTickAction runs on each tick before BlockerActionHandler
            // receives it.
            job = collectFlowWithHandler(
                BlockerActionHandler(this),
                tickFlow(10_000L, 30_000L).asFlow()
                    .onEach(BlockerTickAction(this))
            )
        }
        // Each action is wired to two buttons merged into one stream, so either copy of a button
        // triggers the same handler.
        launchCollect(BlockerPageStateCollector(this), merge(
            binding.buttonChat.clicks(),
            binding.buttonChat2.clicks(),
        ))
        launchCollect({ _: Unit -> blockerStateCoroutine() }, merge(
            binding.buttonLearnMore.clicks(),
            binding.buttonLearnMore2.clicks(),
        ))
        launchCollect({ _: Unit -> blockerAwaitCoroutine() }, merge(
            binding.buttonConnect.clicks(),
            binding.buttonConnect2.clicks()
        ))
    }

}
