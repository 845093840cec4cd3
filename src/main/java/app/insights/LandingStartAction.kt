package app.insights

import au.com.valbetec.home.insights.InsightLandingFragment
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The insights landing opened (written from its caller, InsightLandingFragment): the view model
 * loads what the landing shows, the user's name.
 */
class LandingStartAction(
    private val fragment: InsightLandingFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.onScreenChanged(Screens.INSIGHT_LANDING)
}
