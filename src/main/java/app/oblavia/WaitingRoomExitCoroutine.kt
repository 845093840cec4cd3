package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment
import kotlin.coroutines.Continuation

/** Leaving the waiting room closes bank linking (as its back does). */
class WaitingRoomExitCoroutine(private val fragment: OblaViaWaitingRoomFragment, continuation: Continuation<Unit>?) : suspend (Unit) -> Unit {
    override suspend fun invoke(exit: Unit) {
        fragment.activity?.finish()
    }
}
