/*
 * Runs result collection only while the fragment's view lifecycle is at least STARTED.
 * repeatOnLifecycle cancels collection below STARTED and restarts it with a new collector on
 * return. The call suspends until the view lifecycle is destroyed.
 */
package au.com.valbetec.loggedout.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class PasswordResultLifecycleCollector(
    private val fragment: PasswordResultFragment,
    private val resultFlow: Flow<Result<Unit>>
) {

    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PasswordResultFlowCollector(fragment, resultFlow).collect()
        }
    }
}
