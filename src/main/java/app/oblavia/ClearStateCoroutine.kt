/*
 * A suspend function that takes a coroutine scope and asks the fragment's view model to fetch the
 * institution with null.
 */
package app.oblavia

import kotlinx.coroutines.CoroutineScope

class ClearStateCoroutine(private val fragment: OblaViaBaseFragment<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.fetchInstitution(null)
    }
}
