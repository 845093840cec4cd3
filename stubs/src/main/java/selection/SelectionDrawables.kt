// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the micro theme's selection controls: a pressed-state background and a tick box (a ring for a radio button) in the answer colour
// (under the names the form, the multiple choice and the matrix call), and the point a question screen shows.
package selection

import android.content.Context
import androidx.fragment.app.Fragment
import com.talsano.surveys.entities.survey.questions.SurveyPoint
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
            if (type == MicroTalsanoSelectionType.Radio) shape = GradientDrawable.OVAL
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

    fun selectionBackground(colorScheme: MicroColorScheme) = createSelectableItemBackground(colorScheme)
    fun selectionButtonDrawable(context: Context, colorScheme: MicroColorScheme, type: MicroTalsanoSelectionType) =
        obtainSelectionDrawable(context, colorScheme, type)
    fun drawableForSelection(colorScheme: MicroColorScheme) = createSelectableItemBackground(colorScheme)
    fun drawableForSelectionType(context: Context, colorScheme: MicroColorScheme, type: MicroTalsanoSelectionType) =
        obtainSelectionDrawable(context, colorScheme, type)

    /** The point the host handed the question screen (its "SURVEY_POINT" argument). */
    @Suppress("DEPRECATION")
    fun questionPoint(fragment: Fragment): SurveyPoint = fragment.requireArguments().getParcelable("SURVEY_POINT")!!
}
