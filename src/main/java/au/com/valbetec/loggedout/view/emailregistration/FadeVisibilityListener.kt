/*
 * Animator listener that makes one view visible when an animation starts and marks another view
 * gone when it ends, each step switched by its own flag.
 */
package au.com.valbetec.loggedout.view.emailregistration

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible

internal class FadeVisibilityListener(
    private val showView: View,
    private val hideView: View,
    private val showAtStart: Boolean,
    private val keepVisible: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        if (showAtStart) {
            showView.isVisible = true
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Skipped for a fade-in, so the view that was just shown stays visible.
        if (!keepVisible) {
            hideView.isGone = true
        }
    }
}
