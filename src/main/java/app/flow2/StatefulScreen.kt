package app.flow2

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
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
    final override val router: NavController get() = findNavController(navHostId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration runs asynchronously on GlobalScope, so it may not have happened when
        // onCreate returns.
        GlobalScope.launch {
            stateStore.register(this@StatefulScreen)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        GlobalScope.launch {
            stateStore.unregister(this@StatefulScreen)
        }
    }
}
