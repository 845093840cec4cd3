package app.flow3

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationRoute
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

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
    override val router: NavController
        get() = requireFragment()
            .childFragmentManager
            .findFragmentById(navHostFragmentId)
            .let { it as NavHostFragment }
            .navController


    // Registered while the fragment is resumed (the base forwards onResume and onPause only).
    override fun onResume() {
        GlobalScope.launch { ObserveNavStateCoroutine(this@NavHostDelegate)() }
    }

    override fun onPause() {
        GlobalScope.launch { ObserveNavEventCoroutine(this@NavHostDelegate)() }
    }
}
