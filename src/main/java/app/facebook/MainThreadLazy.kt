/*
 * Lazy holder whose value is computed at most once, under a lock on the instance, and whose
 * computation can also be started from the owner's lifecycle. Construction checks
 * MainThreadCheck.IS_MAIN_THREAD: on the main thread it inspects the owner at once, otherwise it
 * posts a DelayedPostTask to the main looper. Inspection does nothing for a destroyed or already
 * computed holder, hands a LifecycleEventAdapter to the lifecycle while the owner is still
 * INITIALIZED, and otherwise forces the value.
 */
package app.facebook

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.licence.DeferredAction
import app.payload.MainThreadCheck
import cashout.DelayedPostTask
import markers.LockObject
import profile.LifecycleEventAdapter
import java.io.Serializable

class MainThreadLazy(
    val owner: LifecycleOwner,
    initializer: DeferredAction,
) : Lazy<Any?>,
    Serializable {
    var initializer: (() -> Any?)? = initializer

    @Volatile
    var _value: Any? = LockObject.UNINITIALIZED
    val lock: Any = this

    init {
        val isMainThread = MainThreadCheck.IS_MAIN_THREAD
        if (isMainThread.invoke() as Boolean) {
            observeOwner(this.owner)
        } else {
            Handler(Looper.getMainLooper()).post(DelayedPostTask(this, 7))
        }
    }

    fun observeOwner(owner: LifecycleOwner) {
        val currentState = owner.lifecycle.currentState
        if (currentState == Lifecycle.State.DESTROYED || isInitialized()) {
            return
        }

        if (currentState == Lifecycle.State.INITIALIZED) {
            owner.lifecycle.a(LifecycleEventAdapter(this, 2))
        } else if (!isInitialized()) {
            value
        }
    }

    override fun isInitialized(): Boolean {
        return this._value !== LockObject.UNINITIALIZED
    }

    override val value: Any?
        get() {
            val current = this._value

            if (current !== LockObject.UNINITIALIZED) {
                return current
            }

            // The second read inside the lock stops two threads that both missed the lock-free
            // fast path from running the initializer twice; the initializer is then dropped so the
            // !! only ever runs before success.
            synchronized(lock) {
                var result = _value
                if (result === LockObject.UNINITIALIZED) {
                    val initializer = this@MainThreadLazy.initializer!!
                    result = initializer.invoke()
                    this@MainThreadLazy._value = result
                    this@MainThreadLazy.initializer = null
                }
                return result
            }
        }

    override fun toString(): String {
        // Reading the state here never triggers computation.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }
}
