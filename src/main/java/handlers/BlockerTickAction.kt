package handlers

import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment

/** The blocker page's tick (every 10 s): the linked accounts are synced again before the check. */
class BlockerTickAction(private val fragment: OblaViaBlockerPageFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) {
        fragment.viewModel.accountSource.execute(true, 0)
    }
}
