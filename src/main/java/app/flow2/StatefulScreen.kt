package app.flow2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class StatefulScreen(
    private val navHostId: Int
    ) : BaseFlowActivity(), NavigationRoute {

    private val stateStore: NavigationHost by inject()
    /**
     * Falls back to an empty name when the class has no simple name, as with anonymous classes.
     */
    final override val routeName: String get() = this::class.simpleName ?: ""
    /**
     * The nav host fragment's controller, which exists from the fragment's creation, before its view
     * (and so findNavController) has it: the navigator waits there for the graph to be set.
     */
    final override val router: NavController get() =
        (supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController ?: findNavController(navHostId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration starts here (unless the navigator's lock is held), so it cannot land after
        // the screen's destroy or the application's end.
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            stateStore.register(this@StatefulScreen)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        GlobalScope.launch(start = CoroutineStart.UNDISPATCHED) {
            stateStore.unregister(this@StatefulScreen)
        }
    }
}
