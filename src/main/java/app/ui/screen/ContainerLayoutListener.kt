/*
 * This resizes the form container when its bottom edge jumps. Once the view exists, it looks up
 * the fragment's R.id.container as a ConstraintLayout and adds a layout-change listener. When the
 * bottom moves by more than 100 pixels, the listener pins the container's height to its measured
 * height. It also sets the bottom margin to the size of the jump.
 */
package app.ui.screen

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.flow3.DeferredBinder
import app.logging.LogTrees
import au.com.valbetec.R
import kotlin.math.abs

class ContainerLayoutListener() : DeferredBinder() {

    private val containerId: Int = R.id.container
    override fun onViewCreated(view: View) {
        (requireFragment()
            .view
            ?.findViewById<ViewGroup>(containerId)
            .let { it as? ConstraintLayout } ?: run {
            // A missing container, or one that is not a ConstraintLayout, becomes null, so no
            // listener is added.
            LogTrees.verbose("Requires ConstraintLayout with ID R.id.container to exist for form autoresize to work properly")
            null
        })
            ?.addOnLayoutChangeListener LayoutChangeAction@ { view, left, top, right, bottom,
                                                              oldLeft, oldTop, oldRight, oldBottom ->

                if (bottom >= 0 && oldBottom >= 0)
                    // Both edges must be non-negative. Example: bottom goes from 1800 to 1200, a
                    // change of 600, which is over 100. The height is fixed and bottomMargin
                    // becomes 1800 − 1200 = 600. The lambda's view is the container, not the
                    // fragment view.
                    if (abs(bottom - oldBottom) > 100) {
                        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                            height = view.measuredHeight
                        }
                        if (bottom > 0) {
                            view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                                bottomMargin = oldBottom - bottom
                            }
                        }
                    }

            }
    }
}
