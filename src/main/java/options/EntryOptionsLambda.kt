package options

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

/**
 * The navigation-options lambdas that copy a navigation action's own options (written from their
 * caller, platform.DispatchingFunction's kind 20): kind 0 the pop-up target's inclusive and
 * save-state flags, kind 1 the four animations.
 */
class EntryOptionsLambda(@JvmField val options: NavOptions, @JvmField val kind: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(builder: Any?) {
        when (kind) {
            0 -> (builder as PopUpToBuilder).apply {
                inclusive = options.isPopUpToInclusive()
                saveState = options.shouldPopUpToSaveState()
            }
            else -> (builder as AnimBuilder).apply {
                enter = options.enterAnim
                exit = options.exitAnim
                popEnter = options.popEnterAnim
                popExit = options.popExitAnim
            }
        }
    }
}
