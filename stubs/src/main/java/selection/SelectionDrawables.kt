// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the micro theme's selection controls: a pressed-state background and a tick box in the answer colour.
package selection

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import colorutils.ColorUtils
import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

object SelectionDrawables {
    fun createSelectableItemBackground(colorScheme: MicroColorScheme): Drawable = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply { setColor(ColorUtils.withOpacity(0.2f, colorScheme.answer)) })
    }

    fun obtainSelectionDrawable(context: Context, colorScheme: MicroColorScheme, type: MicroTalsanoSelectionType): Drawable {
        val size = (20 * context.resources.displayMetrics.density).toInt()
        fun box(filled: Boolean) = GradientDrawable().apply {
            setSize(size, size)
            setStroke(size / 10, colorScheme.answer)
            setColor(if (filled) colorScheme.answer else 0)
        }
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), box(true))
            addState(intArrayOf(), box(false))
            setTintList(null as ColorStateList?)
        }
    }
}
