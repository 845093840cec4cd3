/*
 * Registers a route wrapping a two-destination NavController with NavigationDispatcher and checks
 * that the dispatcher's instructions move it. The graph uses a plain navigator that records the
 * NavOptions it is handed, so the tests can see how an instruction's transition combines with the
 * action's own options. Instructions take effect through the main looper, so each step is followed
 * by settle. The route is unregistered after each test so the dispatcher keeps no controller from
 * an earlier one.
 */
package app.navigation

import android.os.Bundle
import android.os.Looper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationDispatcherTest {

    @Navigator.Name("plain")
    class PlainNavigator : Navigator<NavDestination>() {
        /**
         * Set on every navigate call; a test clears it to null so it can wait for the next call.
         */
        var lastOptions: NavOptions? = null
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            lastOptions = navOptions
            return super.navigate(destination, args, navOptions, navigatorExtras)
        }
    }

    private val start = 1
    private val next = 2
    /**
     * Action id leading from start to next, kept distinct from both destination ids.
     */
    private val toNext = 10

    private val controller = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(PlainNavigator())
        val plain = navigatorProvider.getNavigator(PlainNavigator::class.java)
        val graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(NavDestination(plain).apply {
            id = start
            // The action's own options pop back to start while keeping it and use a shake enter
            // animation; the MODAL test checks which of these survive.
            putAction(toNext, NavAction(next, NavOptions.Builder().setPopUpTo(start, false).setEnterAnim(R.anim.shake).build()))
        })
        graph.addDestination(NavDestination(plain).apply { id = next })
        graph.setStartDestination(start)
        // Setting the graph navigates to start at once, so start is the current destination before
        // any test step.
        setGraph(graph, null)
    }

    private val route = object : NavigationRoute {
        override val router: NavController get() = controller
        override val routeName = "test"
    }

    @After
    fun unregister() = runBlocking { NavigationDispatcher.unregister(route) }

    /**
     * Pumps the main looper until the condition holds or 3 seconds pass. It returns either way, so
     * a timeout shows up as a failed assertion after it.
     */
    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 3000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun instructionsMoveTheRegisteredHost() {
        runBlocking { NavigationDispatcher.register(route) }

        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(toNext)))
        settle { controller.currentDestination?.id == next }
        assertEquals(next, controller.currentDestination?.id)

        // Back(start, false) pops to start without removing it, which leaves start current.
        NavigationDispatcher.navigate(NavInstruction.Back(start, false))
        settle { controller.currentDestination?.id == start }
        assertEquals(start, controller.currentDestination?.id)
    }

    @Test
    fun theInstructionsTransitionIsAppliedOverTheActionsOwnOptions() {
        runBlocking { NavigationDispatcher.register(route) }
        val plain = controller.navigatorProvider.getNavigator(PlainNavigator::class.java)

        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(toNext), NavInstruction.TransitionType.MODAL))
        settle { plain.lastOptions != null }

        val options = plain.lastOptions!!
        // popUpTo comes from the action, while the enter and pop-enter animations come from MODAL
        // and replace the action's shake.
        assertEquals(start, options.popUpToId)
        assertEquals(R.anim.transition_slide_in_bottom, options.enterAnim)
        assertEquals(R.anim.transition_fade_in, options.popEnterAnim)

        NavigationDispatcher.navigate(NavInstruction.Back(start, false))
        settle { controller.currentDestination?.id == start }
        // Cleared after the return to start, so the next settle ends only once the NONE navigation
        // reaches the navigator.
        plain.lastOptions = null
        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(toNext), NavInstruction.TransitionType.NONE))
        settle { plain.lastOptions != null }

        // -1 is the NavOptions value for no animation, so NONE also drops the action's shake.
        assertEquals(-1, plain.lastOptions!!.enterAnim)
    }

    @Test
    fun anUnknownActionLeavesTheHostWhereItIs() {
        runBlocking { NavigationDispatcher.register(route) }

        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(99)))
        // A condition that never holds makes settle wait its full 3 seconds, which gives any
        // navigation from the unknown action time to happen.
        settle { false }

        assertEquals(start, controller.currentDestination?.id)
    }
}
