/*
 * When run in a coroutine scope, asks the welcome screen fragment's view model to load the user's
 * details.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWelcomeScreenFragment
import kotlinx.coroutines.CoroutineScope

class WelcomeScreenCoroutine(private val fragment: OblaViaWelcomeScreenFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(lifecycleScope: CoroutineScope) {
        fragment.viewModel.loadUserDetail()
    }
}
