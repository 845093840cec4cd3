/*
 * Resolves one dependency from the container each time it is invoked, chosen by a fixed integer
 * index. The result is returned as Any, so callers must cast it to the type they expect. Several
 * indices map to the same type, so the index alone selects the entry. The optional qualifier is
 * passed unchanged to every lookup.
 */
package app.profile

import app.auth.session.NavigationController
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.auth.session.UserRepositoryImpl
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.loggedout.api.LoginService
import au.com.valbetec.network.api.UnauthenticatedLoginService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.services.PromotionsService
import app.navigation.NavigationDispatcher
import app.loggedout.passcode.LoginRateLimitRepository
import app.callback.ConfigRepository
import app.state2.BaseViewModel
import sm.z1_2
import app.bank.linking.SyncState
import x9.AuthenticationManager

/**
 * Qualifier and index are fixed at construction, so every call repeats the same lookup. Nothing is
 * cached here, so whether repeated calls return one instance depends on how the container
 * registered that type.
 */
class ServiceLazy(
    owner: BaseViewModel<*>,
    private val qualifier: m00.a_2?,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        // For example, indices 5, 8, 10, 14, 23 and 28 each yield NavigationDispatcher. Index 16
        // requests the concrete UserRepositoryImpl, while 2 and 15 request UserRepository. Any
        // index outside 0 through 28, negatives included, falls to the else branch and yields
        // AuthenticationManager, as 1 and 21 do.
        return when (index) {
            0 -> get<UnauthenticatedLoginService>(qualifier)
            1 -> get<AuthenticationManager>(qualifier)
            2 -> get<UserRepository>(qualifier)
            3 -> get<UserPreferences>(qualifier)
            4 -> get<ConfigRepository>(qualifier)
            5 -> get<NavigationDispatcher>(qualifier)
            6 -> get<UserService>(qualifier)
            7 -> get<PromotionsService>(qualifier)
            8 -> get<NavigationDispatcher>(qualifier)
            9 -> get<PromotionsService>(qualifier)
            10 -> get<NavigationDispatcher>(qualifier)
            11 -> get<UserService>(qualifier)
            12 -> get<LendingService>(qualifier)
            13 -> get<UserPreferences>(qualifier)
            14 -> get<NavigationDispatcher>(qualifier)
            15 -> get<UserRepository>(qualifier)
            16 -> get<UserRepositoryImpl>(qualifier)
            17 -> get<SyncState>(qualifier)
            18 -> get<LoginService>(qualifier)
            19 -> get<UnauthenticatedLoginService>(qualifier)
            20 -> get<UserPreferences>(qualifier)
            21 -> get<AuthenticationManager>(qualifier)
            22 -> get<NavigationController>(qualifier)
            23 -> get<NavigationDispatcher>(qualifier)
            24 -> get<TrackingDispatcher>(qualifier)
            25 -> get<LoginRateLimitRepository>(qualifier)
            26 -> get<ConfigRepository>(qualifier)
            27 -> get<IFlutterUtils>(qualifier)
            28 -> get<NavigationDispatcher>(qualifier)
            else -> get<AuthenticationManager>(qualifier)
        }
    }

    // Resolves the dependency from the global container's root scope.
    private inline fun <reified T : Any> get(qualifier: m00.a_2?): Any =
        (z1_2.q().a as n00.a_2).b.a(null, T::class, qualifier)
}
