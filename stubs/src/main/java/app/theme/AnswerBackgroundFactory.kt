// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// an answer cell's background in the micro theme: outlined in the answer colour, filled when selected.
package app.theme

import android.content.Context
import android.graphics.drawable.GradientDrawable
import au.com.valbetec.R
import colorutils.ColorUtils
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

object AnswerBackgroundFactory {
    fun createBackground(context: Context, colorScheme: MicroColorScheme, selected: Boolean) =
        GradientDrawable().apply {
            val res = context.resources
            cornerRadius = res.getDimension(R.dimen.talsano_micro_button_radius)
            setStroke(res.getDimensionPixelSize(R.dimen.talsano_micro_border_width_default), colorScheme.answer)
            setColor(ColorUtils.withOpacity(if (selected) 0.3f else 0f, colorScheme.answer))
        }
}
