/*
 * Tracks registrations of an activity, an executor and a callback, and connects them to an
 * optional LayoutComponent, with which the constructor registers a LayoutCallbackListener. launch
 * records a registration. The first registration for an activity binds the component to that
 * activity's window token, or adds a WindowAttachListener to its decor view when no token exists
 * yet. A repeat registration instead gets the stored lastInfo posted on its executor. setup undoes
 * launch for a callback. A lock in the companion object serialises both methods across all
 * instances.
 */
package app.ui.launch

import android.app.Activity
import android.os.IBinder
import androidx.fragment.app.i0_2
import app.executor.LaunchOptions
import app.host.ScheduledCallback
import app.util.ResultRequest
import app.window.WindowAttachListener
import c9.k_2
import ui.launcher.ActivityResultHandler
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WindowLayoutManager(private val component: LayoutComponent?) :
    ActivityResultHandler {

    /**
     * Copy-on-write lets the list be iterated as a snapshot even while launch or setup change it.
     */
    private val callbacks: CopyOnWriteArrayList<CallbackWrapper> = CopyOnWriteArrayList()

    init {
        component?.registerCallback(callback = LayoutCallbackListener(layoutManager = this))
    }

    override fun setup(callback: ResultRequest) {
        lock.withLock {
            component?.let { layoutComponent ->
                val removeCallbacks = callbacks.filter { it.callback === callback }
                callbacks.removeAll(removeCallbacks)

                for (removedCallback in removeCallbacks) {
                    val activity = removedCallback.activity
                    if (callbacks.none { it.activity == activity }) {
                        layoutComponent.removeActivity(activity = activity)
                    }
                }
            }
        }
    }

    override fun launch(context: Activity, executor: LaunchOptions, callback: i0_2) {
        lock.withLock {
            // With no component, the callback is answered at once with k_2 built from an empty
            // list, and nothing is stored.
            if (component == null) {
                callback.accept(k_2(emptyList()))
                return@launch
            }

            // This is checked before the add below, because afterwards the new wrapper would
            // always match its own activity.
            val contextAlreadyLinked = callbacks.any { it.activity == context }
            val callbackWrapper = CallbackWrapper(
                activity = context,
                executor = executor,
                callback = callback
            )
            callbacks.add(callbackWrapper)

            when {
                contextAlreadyLinked -> {
                    val existingLatestState =
                        callbacks.firstOrNull { context == it.activity }?.lastInfo

                    existingLatestState?.let {
                        callbackWrapper.lastInfo = it
                        callbackWrapper.executor.execute(
                            ScheduledCallback(
                                action = 24,
                                any = callbackWrapper,
                                any2 = it
                            )
                        )
                    }
                }
                else -> {
                    val token: IBinder? = WindowTokenHelper.binderOf(context = context)
                    when {
                        token != null -> {
                            component.bindToWindow(windowToken = token, context = context)
                        }
                        else -> {
                            val windowAttachListener = WindowAttachListener(
                                layoutManager = component,
                                activity = context
                            )
                            context.window.decorView
                                .addOnAttachStateChangeListener(windowAttachListener)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private val lock: ReentrantLock = ReentrantLock()

        @Volatile
        private var instance: WindowLayoutManager? = null
    }
}
