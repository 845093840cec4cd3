/*
 * Carries out a To instruction. A controller that can handle the action id is looked up off the
 * main thread, and the action is read from its current destination or graph. Navigate is then
 * called with merged arguments and built options. A missing controller is only logged, while a
 * missing action on a found controller throws.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.navOptions
import app.logging.LogTrees
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.navigation.NavInstruction.To
import platform.DispatchingFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavigateCoroutine(
    private val navigationCall: NavInstruction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other NavInstruction fails this cast with ClassCastException.
        val call = navigationCall as To

        val controller = withContext(Dispatchers.IO) {
            ResolveOrWaitCoroutine(call.direction.actionId).invoke(this)
        }

        if (controller != null) {
            val graph = controller.currentBackStackEntry?.destination ?: controller.graph
            val action = graph.getAction(call.direction.actionId)

            if (action != null) {
                // Later keys overwrite earlier ones: the action's defaults go in first, then the
                // direction's arguments, then any extra arguments.
                val args = (action.defaultArguments?.let { Bundle(it) } ?: Bundle()).apply {
                    putAll(call.direction.arguments)
                    putAll(call.extraArguments ?: Bundle())
                }
                // The instruction's transition is applied over the action's own options (kind 20).
                val options = navOptions { DispatchingFunction(20, action, call).invoke(this) }
                controller.navigate(call.direction.actionId, args, options)
            } else {
                throw IllegalArgumentException("Action cannot be processed")
            }
        } else {
            val error = IllegalArgumentException(
                "No NavController can handle navigation to ${call.direction.actionId}\n" +
                        "registered host: [${NavigationDispatcher.pendingNavigators.joinToString { it.routeName }}]"
            )
            LogTrees.logError(error)
        }
    }
}
