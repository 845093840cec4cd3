/*
 * A suspend function value that, when invoked with a CoroutineScope it does not use, calls
 * fetchInstitution(null) on the fragment's view model.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import kotlinx.coroutines.CoroutineScope

class OblaViaFragmentCoroutine(
    private val fragment: OblaViaWebViewFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Get the view model
        val viewModel = fragment.viewModel

        // Fetch institution data
        viewModel.fetchInstitution(null)
    }
}
