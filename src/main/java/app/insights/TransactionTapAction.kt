package app.insights

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.insights.adapteritems.InsightAdapterItem
import au.com.valbetec.tracking.ActionNames

/**
 * A tap on a recent transaction of the spending screen (written from its caller,
 * InsightItemClickBinder): the tap is tracked, as the category row's is.
 */
class TransactionTapAction(
    private val fragment: InsightSpendingFragment,
    @Suppress("UNUSED_PARAMETER") transaction: InsightAdapterItem.Transaction
) : suspend (Unit) -> Unit {
    override suspend fun invoke(tap: Unit) =
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.TRANSACTION)))
}
