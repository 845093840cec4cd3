package app.flow3

import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationDispatcher
import app.navigation.NavigationRoute

/**
 * Registers the fragment's NavHost with the navigation dispatcher so navigation events
 * can be handled at the page level.
 *
 * @property navHostFragmentId Resource ID of the NavHostFragment
 */
class NavHostDelegate(
    val navHostFragmentId: Int
) : DeferredBinder(), NavigationRoute {
    /**
     * Resolved once, on first access and under a lock, so concurrent callers share one instance.
     */
    val navigator: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocatorLambda(this, 0))
    override val routeName: String
        get() = requireFragment()::class.simpleName.orEmpty()

    /**
     * Needs fragmentProvider to be set. The cast throws if navHostFragmentId finds no fragment or
     * finds one that is not a NavHostFragment.
     */
    override val router: r7.t_2
        get() = requireFragment()
            .childFragmentManager
            .findFragmentById(navHostFragmentId)
            .let { it as NavHostFragment }
            .navController


    override fun onStart() {
        ju.d_2.C0(xy.g1_2.a, null, null, {
            (navigator.value as NavigationDispatcher).register(this@NavHostDelegate)
        }, 3)
    }

    override fun onResume() {
        ju.d_2.C0(xy.g1_2.a, null, null, {
            (navigator.value as NavigationDispatcher).unregister(this@NavHostDelegate)
        }, 3)
    }
}
