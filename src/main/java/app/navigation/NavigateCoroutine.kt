package app.navigation

import android.os.Bundle
import androidx.navigation.navOptions
import app.logging.LogTrees
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.navigation.NavInstruction.To
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavigateCoroutine(
    private val navigationCall: NavInstruction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val call = navigationCall as To

        // The lookup can wait about a second, so it runs on IO.
        val controller = withContext(Dispatchers.IO) {
            ResolveOrWaitCoroutine(call.direction.actionId).invoke(this)
        }

        if (controller != null) {
            // An empty back stack falls back to the root graph for the action lookup.
            val graph = controller.currentBackStackEntry?.destination ?: controller.graph
            val action = graph.getAction(call.direction.actionId)

            if (action != null) {
                // Later puts win on duplicate keys: action defaults, then direction arguments,
                // then extra arguments.
                val args = (action.defaultArguments ?: Bundle()).apply {
                    putAll(call.direction.arguments)
                    putAll(call.extraArguments ?: Bundle())
                }
                // The nav-options branch of the R8-merged platform.DispatchingFunction (kind 20, held
                // here): the action's own options first, then the instruction's transition, applied
                // last (app.bank.linking.DispatchingFunction1's kind 1).
                val options = navOptions {
                    action.navOptions?.let { own ->
                        launchSingleTop = own.shouldLaunchSingleTop()
                        popUpTo(own.popUpToId) { inclusive = own.isPopUpToInclusive(); saveState = own.shouldPopUpToSaveState() }
                        anim { enter = own.enterAnim; exit = own.exitAnim; popEnter = own.popEnterAnim; popExit = own.popExitAnim }
                    }
                    anim {
                        // NONE, PUSH and MODAL each set all four; no transition type leaves none.
                        when (call.transitionType) {
                            NavInstruction.TransitionType.NONE -> { enter = -1; exit = -1; popEnter = -1; popExit = -1 }
                            NavInstruction.TransitionType.PUSH -> {
                                enter = R.anim.transition_slide_in_right
                                exit = R.anim.transition_slide_out_left
                                popEnter = R.anim.transition_slide_in_left
                                popExit = R.anim.transition_slide_out_right
                            }
                            NavInstruction.TransitionType.MODAL -> {
                                enter = R.anim.transition_slide_in_bottom
                                exit = R.anim.transition_fade_out
                                popExit = R.anim.transition_slide_out_bottom
                                popEnter = R.anim.transition_fade_in
                            }
                            else -> Unit
                        }
                    }
                }
                controller.navigate(call.direction.actionId, args, options)
            } else {
                // A resolved controller that lacks the action is thrown to the caller.
                throw IllegalArgumentException("Action cannot be processed")
            }
        } else {
            // When no controller is found, it is logged with the registered hosts but not thrown,
            // so the call returns normally.
            val error = IllegalArgumentException(
                "No NavController can handle navigation to ${call.direction.actionId}\n" +
                        "registered host: [${NavigationDispatcher.pendingNavigators.joinToString { it.routeName }}]"
            )
            LogTrees.logError(error)
        }
    }
}
