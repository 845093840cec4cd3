/*
 * Reapplies the corner radius to the bound image whenever the observed view changes size.
 */
package au.com.valbetec.loggedout.view

import android.graphics.Rect
import android.view.View
import app.screencontrol.AbstractAdScreenControlBinding
import imageutils.applyRadius

class LayoutChangeListener(
    private val imageBinding: AbstractAdScreenControlBinding,
    private val radius: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val viewRect = Rect(left, top, right, bottom)
        val oldRect = Rect(oldLeft, oldTop, oldRight, oldBottom)

        // Only size matters. A move that keeps the same width and height, e.g. (0,0,100,50) to
        // (10,10,110,60), skips the reapply.
        if (viewRect.width() != oldRect.width() || viewRect.height() != oldRect.height()) {
            imageBinding.image.applyRadius(radius, false)
        }
    }
}
