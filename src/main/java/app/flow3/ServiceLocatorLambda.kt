/*
 * Resolves one dependency from the global Koin context, picked by the constructor id; each call
 * looks it up again, so NavHostDelegate wraps it in a lazy.
 */
package app.flow3

import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import app.navigation.NavigationDispatcher
import app.bank.linking.TrackingSink
import org.koin.core.context.GlobalContext

internal class ServiceLocatorLambda(owner: DeferredBinder, private val id: Int) : () -> Any? {
    /**
     * Ids 1 and 4 both give HomeActivityDestination; any id outside 0 to 4, negatives included,
     * gives TrackingSink.
     */
    override operator fun invoke(): Any? = when(id) {
        0 -> GlobalContext.get().get<Any?>(NavigationDispatcher::class)
        1 -> GlobalContext.get().get<Any?>(HomeActivityDestination::class)
        2 -> GlobalContext.get().get<Any?>(PinLockActivityDestination::class)
        3 -> GlobalContext.get().get<Any?>(LoggedOutActivityDestination::class)
        4 -> GlobalContext.get().get<Any?>(HomeActivityDestination::class)
        else -> GlobalContext.get().get<Any?>(TrackingSink::class)
    }
}
