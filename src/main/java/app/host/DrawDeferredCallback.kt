/*
 * Runs one pending command on the next draw of the host activity's decor view, then removes the
 * draw listener once a fully drawn report exists or, with nothing pending, after a 10-second
 * deadline. execute stores the command and either posts DrawDeferredRunnable on the animation
 * frame, if the listener is not yet attached, or forces a redraw. The listener is removed by
 * posting run, so removal happens outside the draw pass.
 */
package app.host

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class DrawDeferredCallback(
    @JvmField val target: HostActivity,
) : DrawListenerCallback, ViewTreeObserver.OnDrawListener, Runnable {

    /**
     * Cleared before the removal is posted, so a later attachToView can add the listener again.
     */
    @JvmField var registered: Boolean = false
    @JvmField var pending: Runnable? = null

    // After this time the draw listener is removed even if nothing is pending.
    @JvmField val deadline: Long =
        SystemClock.uptimeMillis() + 10_000L

    fun attachToView(view: View) {
        if (!registered) {
            registered = true
            view.viewTreeObserver.addOnDrawListener(this)
        }
    }

    override fun execute(command: Runnable) {
        pending = command
        val decor = target.window.decorView

        if (!registered) {
            decor.postOnAnimation(
                DrawDeferredRunnable(this, 0)
            )
        } else {
            // invalidate may only be called on the main thread, and other threads use
            // postInvalidate.
            if (Looper.myLooper() === Looper.getMainLooper()) {
                decor.invalidate()
            } else {
                decor.postInvalidate()
            }
        }
    }

    override fun onDraw() {
        val command = pending
        if (command != null) {
            command.run()
            pending = null
            val reporter = target.fullyDrawnReporter
            // The flag is read under the reporter's lock.
            val done = synchronized(reporter.lock) {
                reporter.fullyDrawnReported
            }
            if (done) {
                registered = false
                target.window.decorView.post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            registered = false
            target.window.decorView.post(this)
        }
    }

    override fun run() {
        val view = target.window.decorView
        view.viewTreeObserver.removeOnDrawListener(this)
    }
}
