/*
 * Runs one of three layout reactions chosen by kind, casting target and extra to the types that
 * branch expects; a mismatched type throws ClassCastException. Kinds 0 and 1 unregister from the
 * view that fired before acting. The other branch unregisters from the parent after setting its
 * minimum height.
 */
package app.oblavia

import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import app.budget.BudgetViewHolder
import app.databinding2.CardBaseBinding3
import app.databinding2.ConsentBaseBinding
import app.events.checkedFlow
import app.region.childViews
import app.theme.dimenPx
import app.ui.screen.ContainerLayoutListener
import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.OblaViaLendingEligibilityFragment
import kotlinx.coroutines.flow.combine

class LayoutChangeAction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                // Removing first means a layout triggered by bind cannot run the checks again.
                view.removeOnLayoutChangeListener(this)
                LendingEligibilityChecks(target as OblaViaLendingEligibilityFragment, extra as ConsentBaseBinding).bind()
            }

            1 -> {
                view.removeOnLayoutChangeListener(this)

                val context = (target as CardBaseBinding3).root.context
                val navHeight = dimenPx(R.dimen.design_bottom_navigation_height, context)
                val holder = extra as BudgetViewHolder

                // Centres the view in the item container, less the bottom navigation height. For
                // example, container 800, view 200 and nav 100 give (800-200-100)/2 = 250; a
                // negative result is clamped to 0.
                view.translationY = ((holder.itemContainer.height - view.height - navHeight) / 2).coerceAtLeast(0).toFloat()
            }

            else -> {
                // The minimum height is the children's heights plus their top and bottom margins,
                // the parent's vertical padding and one screen edge margin; null children count as
                // 0.
                val parent = target as ConstraintLayout
                val views = parent.childViews()
                val onLayoutChangeListener = extra as ContainerLayoutListener

                // total height of the children including their vertical margins
                parent.minHeight = views
                    .sumOf { it?.run { height + ((it.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + ((it.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) } ?: 0 } +
                    parent.paddingTop +
                    parent.paddingBottom +
                    onLayoutChangeListener.hostContext().resources.getDimensionPixelSize(R.dimen.screen_edge_margin)
                parent.removeOnLayoutChangeListener(this)
            }
        }
    }
}
