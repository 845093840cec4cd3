/*
 * Once the view it listens to has been laid out for the first time, this moves the target up by
 * the bottom navigation height, or by the height-with-padding when withPadding is set; with the
 * fixed values, it uses the plain height.
 */
package app.ui.widgets

import android.view.View
import au.com.valbetec.R

class BottomNavTranslationListener(@JvmField val target: View) : View.OnLayoutChangeListener {

    @JvmField
    val applyTranslation = true

    @JvmField
    val withPadding = false

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)

        val bottomNavTranslationDimenID = if (withPadding) {
            R.dimen.design_bottom_navigation_height_with_padding
        } else {
            R.dimen.design_bottom_navigation_height
        }

        // The minus sign moves the view up: a 56-pixel dimension gives a translationY of -56f,
        // which replaces any earlier translation rather than adding to it.
        target.translationY = -(if (applyTranslation) {
            target.resources.getDimensionPixelSize(bottomNavTranslationDimenID)
        } else {
            0
        }).toFloat()
    }
}
