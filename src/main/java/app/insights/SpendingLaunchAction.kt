package app.insights

import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.tracking.Screens
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The spending screen opened or pulled to refresh (written from its callers, InsightSpendingFragment
 * and SpendingRefreshAction): the view model loads the overview and the notifications.
 */
class SpendingLaunchAction(
    private val fragment: InsightSpendingFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.viewModel.onScreenChanged(Screens.INSIGHT_SPENDING)
}
