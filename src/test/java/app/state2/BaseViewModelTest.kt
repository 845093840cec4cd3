/*
 * Exercises BaseViewModel through two small subclasses. setState and updateState changes reach a
 * stateFlow collector. launchInContext and runRequest hand the loading state to a
 * SpinnerLoadingUpdater when the block starts and again when it ends, and they reset it even when
 * the block throws. A failure is written into the state's error instruction before loading ends,
 * and hashing a state leaves the error it holds in place.
 */
package app.state2

import android.os.Looper
import app.coroutines.DispatcherConfig
import app.state.ErrorState
import app.state.BaseState
import app.state.Indeterminate
import app.state.Session
import app.update.SpinnerLoadingUpdater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import au.com.valbetec.arch.state.ErrorInstruction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {

    /**
     * The defaults give the first value a collector sees: count 0 and not loading.
     */
    data class CountState(val count: Int = 0, val loading: Session = Indeterminate(false)) : BaseState

    class CountViewModel : BaseViewModel<CountState>(CountState())

    @Test
    fun setStateAndUpdateStateReachACollector() {
        val viewModel = CountViewModel()
        val seen = mutableListOf<Int>()
        /**
         * Collected on the view model's own scope, so the collector runs only when the main looper
         * is idled.
         */
        viewModel.stateFlow().onEach { seen.add(it.count) }.launchIn(viewModel.scope)

        viewModel.setState { copy(count = count + 1) }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.updateState { copy(count = count * 10) }
        shadowOf(Looper.getMainLooper()).idle()

        /**
         * The values are 0 for the initial state, then 0 + 1 = 1, then 1 * 10 = 10, because each
         * block is applied to the current state.
         */
        assertEquals(listOf(0, 1, 10), seen)
        assertEquals(10, viewModel.state.count)
    }

    @Test
    fun launchInContextResetsTheLoadingStateWhenTheBlockFails() {
        val viewModel = CountViewModel()
        val loadingSeen = mutableListOf<Boolean>()
        val spinner = SpinnerLoadingUpdater { loading ->
            loadingSeen.add((loading as Indeterminate).isLoading)
            viewModel.setState { copy(loading = loading) }
        }
        val failed = runCatching {
            runBlocking {
                // Unconfined runs the block at once in the calling thread, and the spinner is the
                // only updater, so it records every loading change.
                viewModel.launchInContext(DispatcherConfig(Dispatchers.Unconfined, listOf(spinner))) {
                    error("request failed")
                }.await()
            }
        }

        assertTrue(failed.isFailure)
        // The spinner sees true when the block starts and false after it throws, so the reset also
        // happens on failure while the error still reaches await.
        assertEquals(listOf(true, false), loadingSeen)
        assertEquals(Indeterminate(false), viewModel.state.loading)
    }

    data class FormState(
        val loading: Session = Indeterminate(false),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null)
    ) : ErrorState {
        override fun getError(): ErrorInstruction = errorInstruction
    }

    class FormViewModel : BaseViewModel<FormState>(FormState())

    @Test
    fun aFailedRequestPutsItsErrorIntoTheStateBeforeLoadingEnds() {
        val viewModel = FormViewModel()
        val failure = IllegalStateException("request failed")
        var errorWhenLoadingEnded: Any? = null
        val spinner = SpinnerLoadingUpdater { loading ->
            if (!(loading as Indeterminate).isLoading) errorWhenLoadingEnded = viewModel.state.errorInstruction.error?.value
            viewModel.setState { copy(loading = loading) }
        }

        val result = runBlocking {
            viewModel.runRequest(DispatcherConfig(Dispatchers.Unconfined, listOf(spinner))) { throw failure }
        }

        /**
         * runRequest does not rethrow; it returns null when its block fails.
         */
        assertNull(result)
        assertSame(failure, errorWhenLoadingEnded)
        assertEquals(Indeterminate(false), viewModel.state.loading)
        /**
         * runSafely returns false when its block throws and true when it completes.
         */
        assertFalse(runBlocking { viewModel.runSafely { throw failure } })
        assertTrue(runBlocking { viewModel.runSafely { } })
    }

    @Test
    fun hashingAStateKeepsTheErrorItHolds() {
        val viewModel = FormViewModel()
        val failure = IllegalStateException("request failed")
        runBlocking { viewModel.runSafely { throw failure } }

        // Putting the state in a hash set calls its hashCode, which covers errorInstruction; the
        // held error must still be the same object afterwards.
        hashSetOf(viewModel.state)

        assertSame(failure, viewModel.state.errorInstruction.error?.value)
    }
}
