package handlers

import app.logging.LogTrees
import au.com.valbetec.basiq.views.fragments.OblaViaBlockerPageFragment
import java.io.IOException

/**
 * The blocker page's tick (every 10 s): the linked accounts are synced again before the check; a
 * sync that cannot reach the server leaves the page as it is until the next tick.
 */
class BlockerTickAction(private val fragment: OblaViaBlockerPageFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) {
        try {
            fragment.viewModel.accountSource.execute(true, 0)
        } catch (e: IOException) {
            LogTrees.logError(e)
        }
    }
}
