package app.flow3

import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import app.navigation.NavigationDispatcher
import app.bank.linking.TrackingSink

internal class ServiceLocatorLambda(owner: DeferredBinder, private val id: Int) : () -> Any? {
    /**
     * Every id resolves from the same container. Ids 1 and 4 both give HomeActivityDestination,
     * and any id outside 0 to 4, including negative ones, gives TrackingSink.
     */
    override operator fun invoke(): Any? = when(id) {
        0 -> (sm.z1_2.q().a as n00.a_2).b.a(null, NavigationDispatcher::class, null)
        1 -> (sm.z1_2.q().a as n00.a_2).b.a(null, HomeActivityDestination::class, null)
        2 -> (sm.z1_2.q().a as n00.a_2).b.a(null, PinLockActivityDestination::class, null)
        3 -> (sm.z1_2.q().a as n00.a_2).b.a(null, LoggedOutActivityDestination::class, null)
        4 -> (sm.z1_2.q().a as n00.a_2).b.a(null, HomeActivityDestination::class, null)
        else -> (sm.z1_2.q().a as n00.a_2).b.a(null, TrackingSink::class, null)
    }
}
