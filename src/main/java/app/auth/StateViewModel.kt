package app.auth

import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.bank.linking.TrackingSink
import app.common.error.GlobalEventBus
import app.flow.mapper.DelayedAction
import au.com.valbetec.network.auth.AccountManager
import au.com.valbetec.network.contracts.UserService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The session's state on the global bus (ServiceDefinitions 18), which each flow screen observes
 * in its scope (app.flow2.StateCollector): a session that ends (ActionEvent, bus mapping 11) is
 * signed out of every service (SignOutCoroutine), and a preferences file wiped as undecryptable
 * (DialogEvent, mapping 12) ends the session (ReportEventCoroutine). The coroutines name it by
 * the fields below (`analytics` is the bus); UserService and AccountManager are its definition's.
 */
class StateViewModel(
    @JvmField val analytics: GlobalEventBus,
    @JvmField val userPreferences: UserPreferences,
    userService: UserService,
    @JvmField val cache: TrackingSink,
    accountManager: AccountManager,
    @JvmField val intercom: TrackingDispatcher,
) {
    // The two coroutines are suspend lambdas (value, continuation) written in Java.
    @Suppress("UNCHECKED_CAST")
    fun observe(scope: CoroutineScope) {
        DelayedAction(analytics.getEvents(), 11).onEach(SignOutCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(scope)
        DelayedAction(analytics.getEvents(), 12).onEach(ReportEventCoroutine(this, null) as suspend (Any?) -> Unit).launchIn(scope)
    }
}
