package app.state2

import app.bank.linking.ValueBox
import app.coroutines.DispatcherConfig
import app.flow.AnalyticsLogger
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Progressive
import app.update.LoadingUpdater
import app.viewmodel.ViewModelHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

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

    fun <T> launchInContext(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> T): Deferred<T> =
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

    // The request helpers, under the names the view models call them by. Two rules:
    // - a request (runRequest, runInScope): the block runs as launchInContext runs it (the config's
    //   loading decorators on, then off) and the caller waits for its result; a failure is put into
    //   the state before the decorators are reset, and the caller gets null;
    // - runSafely: the block runs in the caller's coroutine; true when it completes, false when it
    //   failed, its error put into the state.
    // runAsync and dispatchAsync are launchInContext (the caller awaits the Deferred); launch starts a
    // request in the view model's scope without waiting.

    /**
     * A failure of a request: logged, and put into the state's error when the state carries one
     * (an [ErrorState], as ErrorReducer does), where its screen's error dialog reads it.
     */
    fun putError(error: Throwable) {
        Logger.logError(error)
        (currentState as? ErrorState)?.error?.error = ValueBox(error)
        errorsPut.tryEmit(Unit)
    }

    /**
     * A signal for each error [putError] puts: the box changes in place, and a request that ends
     * before the screen's collector runs leaves a state equal to the last one it saw (not emitted).
     */
    val errorsPut = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun runSafely(block: suspend CoroutineScope.() -> Any?): Boolean =
        try {
            coroutineScope { block() }
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            putError(e)
            false
        }

    suspend fun <T> runRequest(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> T
    ): T? = launchInContext(dispatchContext) {
        // runSafely puts a failure before the decorators are reset, so the state they emit carries it.
        var result: T? = null
        runSafely { result = block() }
        result
    }.await()

    suspend fun <T> runInScope(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> T
    ): T? = runRequest(dispatchContext, block)

    fun <T> runAsync(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = launchInContext(dispatchContext, block)

    fun <T> dispatchAsync(
        dispatchContext: DispatcherConfig = DispatcherConfig(),
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> = launchInContext(dispatchContext, block)

    fun launch(block: suspend CoroutineScope.() -> Any?): Job = scope.launch { runRequest(block = block) }

    /** The same, for a request written as a suspend lambda class (a Function2 with its continuation). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchLambda")
    fun launch(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Job =
        launch(block as suspend CoroutineScope.() -> Any?)
}
