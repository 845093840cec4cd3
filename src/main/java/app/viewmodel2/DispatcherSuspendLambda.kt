/*
 * Wraps an AppConfig refresh as a suspend call for callers.
 */
package app.viewmodel2

import config.AppConfig

class DispatcherSuspendLambda(private val dispatcher: AppConfig) {

    suspend operator fun invoke() {
        dispatcher.refresh()
    }

}
