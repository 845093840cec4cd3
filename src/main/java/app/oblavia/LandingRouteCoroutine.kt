package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaLandingFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The landing page's routing on each resume: starts bank linking with the page's arguments (the
 * user's intent, where linking was started from and for which product).
 */
class LandingRouteCoroutine(private val fragment: OblaViaLandingFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val args = fragment.navArgs
        fragment.viewModel.startOblaVia(args.userIntent, args.source, args.product)
    }
}
