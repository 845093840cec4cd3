/*
 * Emits each waiting-room phase to the fragment's stateEvents in order, suspending between
 * emissions so that each one lands at its offset in minutes from when invoke starts.
 */
package app.oblavia

import app.databinding2.OblaViaWaitingRoomBinding
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** The waiting room's branding phases as the link runs: at once, then after 2, 5 and 10 minutes. */
class WaitingRoomLifecycleCoroutine(
    private val fragment: OblaViaWaitingRoomFragment,
    private val binding: OblaViaWaitingRoomBinding,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var minutes = 0L
        for ((phase, at) in listOf(KycSummaryViewModel.Initial to 0L, KycSummaryViewModel.TwoMinutes to 2L,
            KycSummaryViewModel.FiveMinutes to 5L, KycSummaryViewModel.TenMinutes to 10L)) {
            // Waits only the gap since the previous phase, so the phase at 5 minutes that follows
            // the one at 2 sleeps (5 - 2) * 60,000 = 180,000 ms, and the first phase waits zero.
            delay((at - minutes) * 60_000L)
            minutes = at
            fragment.stateEvents.emit(phase)
        }
    }
}
