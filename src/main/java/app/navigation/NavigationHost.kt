package app.navigation

/**
 * The app's navigator as screens and view models reach it through Koin: activities and nav-host
 * fragments register their controllers while they are shown and unregister them when they go.
 */
interface NavigationHost {

    fun register(route: NavigationRoute)

    fun unregister(route: NavigationRoute)
}
