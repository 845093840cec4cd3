/*
 * Computes the value once, on first read, by running the initializer under a lock, and registers
 * itself with the owner's lifecycle when it is constructed.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.navigation.IllegalNavigationStateException
import common.UninitializedMarker
import profile.LifecycleEventAdapter
import java.io.Serializable

/**
 * 与 owner 生命周期绑定、线程安全的惰性值
 */
class LazyViewModel(
    owner: LifecycleOwner,
    initializer: FragmentViewModelInitializer
) : Lazy<Any?>,
    Serializable {

    /**
     * Cleared after a successful run so that the initializer and whatever it captures are no
     * longer referenced.
     */
    var initializer: (() -> Any?)? = initializer

    @Volatile
    var viewModel: Any? = UninitializedMarker

    private val lock = this

    override fun isInitialized(): Boolean = viewModel !== UninitializedMarker

    override val value: Any?
        get() {
            val current = viewModel
            // This lock-free path relies on the volatile field, which makes a value published by
            // another thread visible here.
            if (current !== UninitializedMarker) {
                return current
            }
            synchronized(lock) {
                var result = viewModel
                if (result === UninitializedMarker) {
                    // On failure the field keeps the marker and the initializer is kept, so a
                    // later read runs it again.
                    result = try {
                        initializer!!()
                    } catch (e: Throwable) {
                        throw IllegalNavigationStateException(e)
                    }
                    viewModel = result
                    initializer = null
                }
                return result
            }
        }

    override fun toString(): String {
        // Checks first so that printing never triggers initialization.
        return if (isInitialized()) value.toString() else "Lazy value not initialized yet."
    }

    init {
        owner.lifecycle.addObserver(LifecycleEventAdapter(this, 3))
    }
}
