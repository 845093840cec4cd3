package app.navigation

import au.com.valbetec.arch.navigation.NavInstruction

/**
 * The app's navigator as screens and view models reach it through Koin: activities and nav-host
 * fragments register their controllers while they are shown and unregister them when they go,
 * and view models send it navigation instructions.
 */
interface NavigationHost {

    suspend fun register(route: NavigationRoute)

    suspend fun unregister(route: NavigationRoute)

    fun dispatch(instruction: NavInstruction)

    fun dispatch(instruction: DeepLinkInstruction) = NavigationDispatcher.dispatch(instruction)

    /** [dispatch] under the name some callers use. */
    fun navigate(instruction: NavInstruction) = dispatch(instruction)
}
