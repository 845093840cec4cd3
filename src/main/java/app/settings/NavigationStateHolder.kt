/*
 * Exposes one process-wide NavigationController whose methods each forward unchanged to a single
 * NavigationPrefs instance, created when the object is first used.
 */
package app.settings

import app.auth.session.NavigationController
import au.com.valbetec.data.NavigationState

object NavigationStateHolder : NavigationController {
    val delegate = NavigationPrefs()

    override fun isNavigating(): Boolean = delegate.isNavigating()
    override fun setNavigating(value: Boolean) { delegate.setNavigating(value) }
    override fun setNavigationState(state: NavigationState) { delegate.setNavigationState(state) }
}
