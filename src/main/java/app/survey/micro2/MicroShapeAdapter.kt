/*
 * Base for both shape adapters, holding the answers, colour scheme, shape type and current
 * selection that subclasses read while binding. getShapeDrawable builds a shape for each of the
 * two states through createShapeDrawable on first use, then hands back that same instance.
 * listener and selectedAnswer are mutable and are not assigned in this class.
 */
package app.survey.micro2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import au.com.valbetec.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import colorutils.ColorUtils

abstract class MicroShapeAdapter(
    val items: List<QuestionPointAnswer>,
    val colorScheme: MicroColorScheme,
    val shapeType: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each state has its own cache slot, which stays null until first requested. It also stays
     * null while the shape type is unrecognised, because a null result is stored back as null.
     */
    var selectedDrawable: Drawable? = null
    var unselectedDrawable: Drawable? = null
    var listener: SurveyQuestionContract? = null
    @JvmField
    var selectedAnswer: QuestionPointAnswer? = null


    final override fun getItemCount() = items.size

    fun getShapeDrawable(context: Context, isSelected: Boolean): Drawable? {
        val cachedDrawable = if (isSelected) {
            selectedDrawable
        } else {
            unselectedDrawable
        }

        return if (cachedDrawable != null) {
            cachedDrawable
        } else {
            // The Context of the first call for each state is the one the cached drawable is built
            // with.
            createShapeDrawable(context, isSelected).also {
                if (isSelected) {
                    selectedDrawable = it
                } else {
                    unselectedDrawable = it
                }
            }
        }
    }

    fun createShapeDrawable(context: Context, isSelected: Boolean): Drawable? {
        // Only these three exact, case-sensitive names produce a shape; any other value, or null,
        // gives no drawable.
        val drawable = when (shapeType) {
            "stars" -> ContextCompat.getDrawable(context, R.drawable.ic_micro_star)
            "hearts" -> ContextCompat.getDrawable(context, R.drawable.ic_micro_heart)
            "thumbs" -> ContextCompat.getDrawable(context, R.drawable.ic_micro_thumb)
            else -> null
        }
        if (drawable == null) {
            return null
        }

        val opacity = if (isSelected) {
            MicroColorControlOpacity.ShapeSelected.opacityValue
        } else {
            MicroColorControlOpacity.ShapeNotSelected.opacityValue
        }

        val acolor = ColorUtils.withOpacity(opacity, colorScheme.answer)
        val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(acolor, BlendModeCompat.SRC_IN)

        // mutate() gives this drawable its own state, so the filter does not spread to other
        // drawables from the same resource. SRC_IN keeps the shape's outline and fills it with the
        // answer colour at the chosen opacity.
        return drawable.mutate().apply {
            setColorFilter(colorFilter)
        }
    }
}
