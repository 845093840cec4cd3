/*
 * Copies settings from an existing NavOptions into a builder that is passed in as Any: kind 0 sets
 * popUpTo inclusiveness, and any other kind sets all four animations.
 */
package app.navigation

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptions
import androidx.navigation.PopUpToBuilder
import kotlin.jvm.internal.Lambda

class NavOptionsInit(private val options: NavOptions, private val kind: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(builder: Any) {
        when (kind) {
            0 -> (builder as PopUpToBuilder).inclusive = options.isPopUpToInclusive()
            else -> (builder as AnimBuilder).apply {
                enter = options.enterAnim
                exit = options.exitAnim
                popEnter = options.popEnterAnim
                popExit = options.popExitAnim
            }
        }
    }
}
