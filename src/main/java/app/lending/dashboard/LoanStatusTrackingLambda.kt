/*
 * Handles a tap on a loan card. It maps the card's state to a tracking action name and records a
 * button-tap event in the personal-loan context when a name exists. It then opens the personal
 * loan info screen with the card's loan reference as its argument. That screen opens for every
 * state, tracked or not. The screenNavigator extension fetches its object from Koin's global
 * context on each access.
 */
package app.lending.dashboard

import analytics.EventContext
import app.lending.ApprovedStatus
import app.lending.ExpiredStatus
import app.lending.LoanCardItem
import app.lending.PendingDisbursementStatus
import app.lending.ReferredStatus
import app.lending.RejectedStatus
import app.lending.Resume
import app.lending.StartStatus
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.L4LCard
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import navigation.openScreen
import app.bank.linking.TrackingSink
import org.koin.core.context.GlobalContext

class LoanStatusTrackingLambda(
    private val state: LoanCardItem,
    private val fragment: LendingDashboardFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {

        // Resume, start, expired and review states are not tracked.
        val actionName = when (state.state) {
            is Resume -> {
                null
            }
            StartStatus.INSTANCE -> {
                null
            }
            ExpiredStatus.INSTANCE -> {
                null
            }
            is PendingDisbursementStatus -> {
                ActionNames.ACTION_PERSONAL_LOAN_CONTACT_SUPPORT
            }
            is L4LCard.State.Review -> {
                null
            }
            is ApprovedStatus -> {
                ActionNames.ACTION_PERSONAL_LOAN_APPROVED
            }
            ReferredStatus.INSTANCE -> {
                ActionNames.ACTION_PERSONAL_LOAN_REFERRED
            }
            RejectedStatus.INSTANCE -> {
                ActionNames.ACTION_PERSONAL_LOAN_REJECTED
            }
            else -> null
        }

        with(fragment) {
            actionName?.let { _ ->
                val event = EventIdentifier.ButtonTapped(actionName, EventContext.PERSONAL_LOAN)
                val tracking = TrackingElement.Event(event)
                trackEvent(tracking)
            }

            screenNavigator.openScreen(
                Screens.APP_CASHOUT_BORROW_PERSONALLOAN_INFO.identifier,
                args = state.loanRef
            )
        }
    }

}

/** What opens a screen by its tracking name: the support chat's tracker (navigation.openScreen). */
internal val LendingDashboardFragment.screenNavigator: TrackingSink get() = GlobalContext.get().get()
