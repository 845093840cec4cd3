/*
 * Packs many one-argument functions into a single class. Each instance holds a fixed integer kind,
 * and invoke switches on that kind to cast its argument and run one step. Steps include finding a
 * graph's start node, reading a view's parent, or pulling a NavController or
 * SavedStateRegistryOwner from view tags. The companion keeps one shared instance per kind, and
 * these can be passed wherever an (Any?) -> Any? is expected.
 */
package app.setup

import android.view.View
import androidx.navigation.NavBackStackEntry as EntryBinding
import androidx.navigation.NavController
import androidx.navigation.NavDestination as NavDestinationRef
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner
import au.com.valbetec.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda

class FunctionDispatcher(val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * One instance per kind, so matching kinds reuse the same object.
     */
    companion object {
        @JvmField val entryFilter = FunctionDispatcher(0)

        @JvmField val unitResult = FunctionDispatcher(1)

        @JvmField val parentViewFinder = FunctionDispatcher(2)

        @JvmField val navControllerFinder = FunctionDispatcher(3)

        @JvmField val navOptionsConfigurer = FunctionDispatcher(4)

        @JvmField val fieldGetter = FunctionDispatcher(5)

        @JvmField val newStateHolder = FunctionDispatcher(6)

        @JvmField val pairFirst = FunctionDispatcher(7)

        @JvmField val functionInvoker = FunctionDispatcher(8)

        @JvmField val parentViewFinderAlt = FunctionDispatcher(19)

        @JvmField val savedStateOwnerFinder = FunctionDispatcher(20)

        @JvmField val identity = FunctionDispatcher(21)

        @JvmField val simpleNameGetter = FunctionDispatcher(22)

        @JvmField val appModule = FunctionDispatcher(23)

        @JvmField val navigationModule = FunctionDispatcher(24)

        @JvmField val authModule = FunctionDispatcher(25)

        @JvmField val destinationModule = FunctionDispatcher(26)

        @JvmField val mapConfigurerA = FunctionDispatcher(27)

        @JvmField val mapConfigurerB = FunctionDispatcher(28)

        @JvmField val mapConfigurerC = FunctionDispatcher(29)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Only a NavGraph yields a node: its start destination, looked up with parent search
            // allowed. Any other destination gives null.
            0 -> return when (val dest = p1 as NavDestinationRef) {
                is NavGraph -> dest.findNode(dest.startDestinationId, true)
                else -> null
            }
            1 -> return Unit
            2 -> return findParentView(p1 as View)
            19 -> return findParentView(p1 as View)
            // The tag may hold the controller directly or through a WeakReference. A cleared
            // reference or a missing tag gives null.
            3 -> return when (val tag = (p1 as View).getTag(R.id.nav_controller_view_tag)) {
                is WeakReference<*> -> tag.get() as NavController?
                is NavController -> tag
                else -> null
            }
            // Sets restoreState on the builder, then returns Unit.
            4 -> return (p1 as NavOptionsBuilder).run { restoreState = true }.let { Unit }
            5 -> return (p1 as EntryBinding).destination
            // A first element that is not a String fails the cast.
            7 -> return (p1 as Pair<*, *>).first as String
            8 -> return (p1 as () -> Unit)()
            20 -> {
                // Gives null when the tag is absent or holds another type.
                val tag = (p1 as View).getTag(R.id.view_tree_saved_state_registry_owner)
                return tag as? SavedStateOwner
            }
            // R8 merged Paging, SQL, WorkManager and Koin-module roles under this name: kinds 6, 9-18, 21-26
            // stand unchanged in FunctionDispatcherRoles (left out), on types no file holds.
            6, in 9..18, in 21..26 -> TODO("kind $kind is in FunctionDispatcherRoles")
            // Kinds 27, 28 and 29 share this path and all return Unit.
            27 -> return configureMap(p1 as Map<*, *>)
            28 -> return configureMap(p1 as Map<*, *>)
            29 -> return configureMap(p1 as Map<*, *>)
            else -> return configureMap(p1 as Map<*, *>)
        }
    }

    fun configureMap(delta: Map<*, *>) {
    }

    /**
     * Gives null when the parent is not a View, as at the top of a view hierarchy.
     */
    fun findParentView(v: View): View? {
        return v.parent as? View
    }

}
