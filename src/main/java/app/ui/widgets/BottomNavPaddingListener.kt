/*
 * Once the view it listens to has been laid out for the first time, this adds the bottom
 * navigation height-with-padding dimension to the target's bottom padding and keeps its start, top
 * and end padding.
 */
package app.ui.widgets

import android.view.View
import android.view.ViewGroup
import au.com.valbetec.R

class BottomNavPaddingListener(@JvmField val target: ViewGroup) : View.OnLayoutChangeListener {

    @JvmField
    val applyBottomPadding = true

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The listener removes itself first, so the padding grows only once; if it stayed
        // registered, each later layout would add the dimension again.
        view.removeOnLayoutChangeListener(this)

        val bottomNavPadding = if (applyBottomPadding) {
            target.resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_height_with_padding)
        } else {
            0
        }

        target.setPadding(
            target.paddingStart,
            target.paddingTop,
            target.paddingEnd,
            target.paddingBottom + bottomNavPadding
        )
    }
}
