/*
 * A suspend function that takes a coroutine scope and asks the fragment's view model to complete
 * its initial sync.
 */
package app.oblavia

import kotlinx.coroutines.CoroutineScope

class ResumeStateCoroutine(private val fragment: OblaViaBaseFragment<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.completeInitialSync()
    }
}
