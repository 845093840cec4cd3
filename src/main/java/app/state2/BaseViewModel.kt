package app.state2

import app.coroutines.DispatcherConfig
import app.flow.AnalyticsLogger
import app.state.BaseState
import app.state.Indeterminate
import app.state.Progressive
import app.update.LoadingUpdater
import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Subclasses supply the starting state, which seeds both this class and the holder.
 */
abstract class BaseViewModel<S : BaseState> (initialState: S) : ViewModelHolder<S>(initialState) {

    var state: S
        get() = currentState
        set(newState) {
            setState { newState }
        }

    init{
        // The analytics subscription lives in the holder's scope, so it stops when that scope
        // ends.
        AnalyticsLogger.launchIn(
            AnalyticsLogger.onEach( ActiveEvent(this),eventFlow()),scope)
    }

    fun launchInContext(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> Any?): Deferred<Any?> =
        scope.async {
            // Decorators are switched to loading and back inside the chosen context, alongside the
            // block itself.
            withContext(dispatchContext.coroutineContext) {
                // Put every decorator into its loading state before running the block
                dispatchContext.dispatchDecorator.filterIsInstance<LoadingUpdater>().forEach {
                    it.updateBlock(
                        if (it.loadingClass == Indeterminate::class) {
                            Indeterminate(isLoading = true)
                        } else if (it.loadingClass == Progressive::class) {
                            Progressive(isLoading = true, 0f)
                        } else {
                            Indeterminate(isLoading = true)
                        }
                    )
                }
                // Decorators are reset before the exception is rethrown, so a failed block never
                // leaves a loading state stuck.
                val result = try{
                    block()
                } catch (e: Throwable){
                    dispatchContext.dispatchDecorator.filterIsInstance<LoadingUpdater>().forEach {
                        it.updateState()
                    }
                    throw e;
                }
               dispatchContext.dispatchDecorator.filterIsInstance<LoadingUpdater>().forEach {
                    it.updateState()
                }
                result
            }
        }

}
