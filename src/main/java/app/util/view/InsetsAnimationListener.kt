/*
 * Runs the given action when a window insets animation ends with the on-screen keyboard visible,
 * so a hiding animation runs nothing. DISPATCH_MODE_STOP keeps these animation callbacks from
 * being dispatched to child views.
 */
package app.util.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class InsetsAnimationListener(val rootView: View, val onAnimationEnd: () -> Unit) : WindowInsetsAnimationCompat.Callback(
    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) {
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // Without root insets, for example when the view is detached, nothing runs.
        val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView) ?: return
        // Whether the IME is visible once the animation has finished
        val keyboardAnimated = rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())

        if (keyboardAnimated) {
            onAnimationEnd()
        }
    }

    /**
     * Insets pass through unchanged.
     */
    override fun onProgress(insets: WindowInsetsCompat, runningAnimations: List<WindowInsetsAnimationCompat>) = insets
}
