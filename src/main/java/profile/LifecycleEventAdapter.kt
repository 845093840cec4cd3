/*
 * Maps lifecycle callbacks to one action picked by kind, casting target to the type that kind
 * expects. Kind 0 resumes a suspended coroutine on start, kind 1 mirrors the lifecycle into a
 * nullable Boolean flow, kind 2 forces an agreement producer on resume, and any other kind forces
 * a lazy view model on start. Kind 2 and the fallback kind unregister after their first successful
 * run.
 */
package profile

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.viewmodel.AgreementFlowProducer
import app.viewmodel.LazyViewModel
import com.airbnb.mvrx.navigation.IllegalNavigationStateException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.resume

class LifecycleEventAdapter(
    private val target: Any,
    private val kind: Int
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) {
        // A target that doesn't match kind throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as CancellableContinuation<Unit>
                continuation.resume(Unit)
            }

            // Kind 1 reads true while started, false after stop and null once destroyed.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateFlow = target as MutableStateFlow<Boolean?>
                stateFlow.value = true
            }

            2 -> Unit
            else -> {
                val lazyViewModel = target as LazyViewModel
                try {
                    // Reading value builds the view model only if needed, and the observer is
                    // removed only after that succeeds.
                    if (!lazyViewModel.isInitialized()) {
                        lazyViewModel.value
                    }
                    owner.lifecycle.removeObserver(this)
                } catch (exception: IllegalStateException) {
                    // The observer stays registered when building fails.
                    throw IllegalNavigationStateException(exception)
                }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            2 -> {
                val value = target as AgreementFlowProducer
                if (!value.isInitialized()) {
                    value.value
                }
                owner.lifecycle.removeObserver(this)
            }

            else -> Unit
        }
    }

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateFlow = target as MutableStateFlow<Boolean?>
                stateFlow.value = false
            }
            else -> Unit
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val stateFlow = target as MutableStateFlow<Boolean?>
                stateFlow.value = null
            }
            else -> Unit
        }
    }
}
