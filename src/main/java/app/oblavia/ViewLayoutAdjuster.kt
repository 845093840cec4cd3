/*
 * Handles one layout-change callback with the reaction that mode selects, casting target to the
 * type that reaction needs. Modes 0, 2 and 4 enlarge a view's layout params and shift it by
 * translation, mode 1 centres v vertically, mode 3 sets a layout-ready flag, and mode 6 fits a
 * shadow to an overlay. Every mode except 5 and 6 removes the listener from v, so its reaction
 * runs once per registration.
 */
package app.oblavia

import app.screencontrol.AbstractAdScreenControlBinding
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import au.com.valbetec.loggedout.LoggedOutActivity
import budget.BudgetViewHolder
import com.google.android.material.bottomappbar.BottomAppBar
import com.talsano.surveys.presentation.question.csat.micro.MicroCsatView
import com.talsano.surveys.presentation.question.numerical.micro.MicroNumericalView
import com.talsano.surveys.presentation.question.shape.micro.MicroShapeView
import com.talsano.surveys.presentation.question.velrabex.micro.MicroVelraBexView
import overlay.OverlayHolder
import app.nps.MicroNpsFragment

/**
 * target's runtime type must match the cast in the chosen mode, or the first callback throws
 * ClassCastException; any mode outside 0 to 10 takes the last branch.
 */
class ViewLayoutAdjuster(val target: Any, val mode: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (mode) {
            0 -> {
                // Detaching first stops later layouts of v from enlarging the target again. A
                // multiplier of 1.0 doubles the size: a 100x60 target becomes 200x120, shifted 50
                // left and 15 down.
                v!!.removeOnLayoutChangeListener(this)
                val targetView = target as View
                val floatingLabel = (targetView.measuredWidth * 1.0).toInt()
                val errorLabel = (targetView.measuredHeight * 1.0).toInt()
                val valueLabel = targetView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                valueLabel.width = targetView.measuredWidth + floatingLabel
                valueLabel.height = targetView.measuredHeight + errorLabel
                targetView.layoutParams = valueLabel
                targetView.translationX = (floatingLabel / -2).toFloat()
                targetView.translationY = (errorLabel / 4).toFloat()
            }

            1 -> {
                v!!.removeOnLayoutChangeListener(this)
                // Integer division centres v in the holder's container: container 300 and v 100
                // give an offset of 100, and a taller v gives a negative offset.
                v.translationY = (((target as BudgetViewHolder).container.height - v.height) / 2).toFloat()
            }

            2 -> {
                v!!.removeOnLayoutChangeListener(this)
                val valueLabel = target as ImageView
                // With half-size growth, an 80x40 image becomes 120x60 and shifts 20 left and 10
                // up, so its centre stays in place.
                val floatingLabel = (valueLabel.measuredWidth * 0.5).toInt()
                val errorLabel = (valueLabel.measuredHeight * 0.5).toInt()
                val value = valueLabel.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                value.width = valueLabel.measuredWidth + floatingLabel
                value.height = valueLabel.measuredHeight + errorLabel
                valueLabel.layoutParams = value
                valueLabel.translationX = (floatingLabel / -2).toFloat()
                valueLabel.translationY = (errorLabel / -2).toFloat()
            }

            // The flag is set before detaching, and a null v is tolerated here, unlike the
            // branches that use v!!.
            3 -> {
                (target as LoggedOutActivity).layoutReady.setValue(true)
                v?.removeOnLayoutChangeListener(this)
            }

            4 -> {
                v!!.removeOnLayoutChangeListener(this)
                val valueLabel = target as AbstractAdScreenControlBinding
                // The ratio is half of the uncovered root height divided by half the root height:
                // a root of 1000 and an overlay of 600 give 400 / 500 * 0.5 = 0.4.
                val floatingLabel = (valueLabel.rootLayout.measuredHeight - valueLabel.overlay.measuredHeight) / (valueLabel.rootLayout.measuredHeight / 2.0f) * 0.5
                // An overlay as tall as the root gives 0, which falls back to 0.5.
                val errorLabel = if (floatingLabel == 0.0) 0.5 else floatingLabel
                // With a ratio of 0.4, a 200x100 view becomes 280x140 and shifts 40 left and 20
                // up, keeping its centre.
                val value = (v.measuredWidth * errorLabel).toInt()
                val currentFloatingLabelHeight = (v.measuredHeight * errorLabel).toInt()
                val floatingLabel2 = v.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                floatingLabel2.width = v.measuredWidth + value
                floatingLabel2.height = v.measuredHeight + currentFloatingLabelHeight
                v.layoutParams = floatingLabel2
                v.translationX = (value * (-0.5)).toFloat()
                v.translationY = (currentFloatingLabelHeight * (-0.5)).toFloat()
            }

            5 -> {
                // Only the behavior cast is checked; this path always fails afterwards
                target as BottomAppBar.Behavior
                throw NullPointerException()
            }

            6 -> {
                val valueLabel = target as OverlayHolder
                // This mode never detaches, so the shadow is refitted on every layout while the
                // overlay is visible (visibility 0); a null shadowDrawable skips the work.
                if (valueLabel.overlayView.visibility == 0) {
                    valueLabel.shadowDrawable?.let {
                        val errorLabelRect = Rect()
                        val errorLabel = valueLabel.overlayView
                        errorLabel.getDrawingRect(errorLabelRect)
                        it.setBounds(errorLabelRect)
                        it.drawShadow(errorLabel, null)
                    }
                }
            }

            7 -> {
                // Modes 7 to 10 and the default branch detach before the call, so it happens once
                // per registration.
                v!!.removeOnLayoutChangeListener(this)
                (target as MicroNpsFragment).commentField.d()
            }

            8 -> {
                v!!.removeOnLayoutChangeListener(this)
                (target as MicroCsatView).c.d()
            }

            9 -> {
                v!!.removeOnLayoutChangeListener(this)
                (target as MicroNumericalView).e.d()
            }

            10 -> {
                v!!.removeOnLayoutChangeListener(this)
                (target as MicroShapeView).e.d()
            }

            else -> {
                v!!.removeOnLayoutChangeListener(this)
                (target as MicroVelraBexView).i.d()
            }
        }
    }
}
