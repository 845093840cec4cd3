package app.navigation

import android.os.Looper
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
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
        override fun createDestination() = NavDestination(this)
    }

    private val start = 1
    private val next = 2
    private val toNext = 10

    private val controller = NavController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(PlainNavigator())
        val plain = navigatorProvider.getNavigator(PlainNavigator::class.java)
        val graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        graph.addDestination(NavDestination(plain).apply { id = start; putAction(toNext, NavAction(next)) })
        graph.addDestination(NavDestination(plain).apply { id = next })
        graph.setStartDestination(start)
        setGraph(graph, null)
    }

    private val route = object : NavigationRoute {
        override val router: NavController get() = controller
        override val routeName = "test"
    }

    @After
    fun unregister() = runBlocking { NavigationDispatcher.unregister(route) }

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

        NavigationDispatcher.navigate(NavInstruction.Back(start, false))
        settle { controller.currentDestination?.id == start }
        assertEquals(start, controller.currentDestination?.id)
    }

    @Test
    fun anUnknownActionLeavesTheHostWhereItIs() {
        runBlocking { NavigationDispatcher.register(route) }

        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(99)))
        settle { false }

        assertEquals(start, controller.currentDestination?.id)
    }
}
