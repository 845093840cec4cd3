/*
 * Runs an engine refresh through CoroutineUtils.runSafely with the view model, returning whatever
 * that helper returns.
 */
package app.viewmodel2

import app.dispatch3.CoroutineUtils
import config.AppConfig
import kotlinx.coroutines.CoroutineScope

class EngineStartCoroutine(private val viewModel: DataRecoveryContainerViewModel, private val engine: AppConfig) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return CoroutineUtils.runSafely(viewModel, DispatcherSuspendLambda(engine)::invoke)
    }
}
