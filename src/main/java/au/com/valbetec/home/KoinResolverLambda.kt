/*
 * Supplies lazily requested dependencies. Each instance is built with an index and an optional
 * qualifier. invoke asks an object read from a global holder for the class picked by that index,
 * passing the qualifier through. The lookup call runs again on every invoke, and this class keeps
 * no result.
 */
package au.com.valbetec.home

import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.FinanceService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.services.InsightService
import au.com.valbetec.network.services.MarketingService
import app.callback.ConfigStore
import app.common.error.GlobalEventBus
import app.bank.linking.LazyState
import app.bank.linking.TrackingSink
import app.navigation.NavigationHost
import app.auth.session.PlayerControls
import session.SessionRepository
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.evreto.VerificationRepository

internal class KoinResolverLambda(
    viewModel: na.d_2,
    private val qualifier: m00.a_2?,
    private val index: Int,
) : Function0<Any?> {

    // Resolves the dependency type selected by the index from the root scope.
    override fun invoke(): Any? {
        // The holder is read on every call, so it must be set up before the first invoke. A
        // different stored type makes this cast throw ClassCastException.
        val koin = (sm.z1_2.q().a as n00.a_2).b
        // Indices 0, 5, 11 and 18 all request NavigationHost, and 4, 13, 21 and 26 request
        // IFlutterUtils. Any index above 28 or below 0 falls through to ConfigStore, as 2 and 19
        // also do.
        return when (index) {
            0 -> koin.a(null, NavigationHost::class, qualifier)
            1 -> koin.a(null, LazyState::class, qualifier)
            2 -> koin.a(null, ConfigStore::class, qualifier)
            3 -> koin.a(null, FinanceService::class, qualifier)
            4 -> koin.a(null, IFlutterUtils::class, qualifier)
            5 -> koin.a(null, NavigationHost::class, qualifier)
            6 -> koin.a(null, VerificationRepository::class, qualifier)
            7 -> koin.a(null, UserRepository::class, qualifier)
            8 -> koin.a(null, UserService::class, qualifier)
            9 -> koin.a(null, BudgetService::class, qualifier)
            10 -> koin.a(null, UserService::class, qualifier)
            11 -> koin.a(null, NavigationHost::class, qualifier)
            12 -> koin.a(null, UserRepository::class, qualifier)
            13 -> koin.a(null, IFlutterUtils::class, qualifier)
            14 -> koin.a(null, InsightService::class, qualifier)
            15 -> koin.a(null, UserService::class, qualifier)
            16 -> koin.a(null, SessionRepository::class, qualifier)
            17 -> koin.a(null, UserPreferences::class, qualifier)
            18 -> koin.a(null, NavigationHost::class, qualifier)
            19 -> koin.a(null, ConfigStore::class, qualifier)
            20 -> koin.a(null, MarketingService::class, qualifier)
            21 -> koin.a(null, IFlutterUtils::class, qualifier)
            22 -> koin.a(null, com.google.gson.k_2::class, qualifier)
            23 -> koin.a(null, TrackingSink::class, qualifier)
            24 -> koin.a(null, GlobalEventBus::class, qualifier)
            25 -> koin.a(null, PlayerControls::class, qualifier)
            26 -> koin.a(null, IFlutterUtils::class, qualifier)
            27 -> koin.a(null, com.google.gson.k_2::class, qualifier)
            28 -> koin.a(null, UserPreferences::class, qualifier)
            else -> koin.a(null, ConfigStore::class, qualifier)
        }
    }
}
