/*
 * Adds the owning NavHostDelegate to the NavigationDispatcher that its lazy navigator resolves.
 */
package app.flow3

import app.navigation.NavigationDispatcher

internal class ObserveNavStateCoroutine(private val owner: NavHostDelegate) {
    suspend operator fun invoke() {
        (owner.navigator.value as NavigationDispatcher).register(owner)
    }
}
