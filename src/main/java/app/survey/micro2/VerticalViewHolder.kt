/*
 * Holds one vertical item's image and label and styles the item once. It gives the item view a
 * black background and tints the root element's background with the answer colour at the
 * AnswerBackground opacity. The label also gets the answer colour.
 */
package app.survey.micro2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import au.com.valbetec.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import colorutils.ColorUtils

class VerticalViewHolder(
    val adapter: VerticalShapeAdapter,
    view: View,
    colorScheme: MicroColorScheme
) : RecyclerView.ViewHolder(view) {

    val imageView = view.requireViewById<ImageView>(R.id.item_micro_shape_vertical_image)
    val labelView = view.requireViewById<TextView>(R.id.item_micro_shape_vertical_label)

    // Colours are applied once, when the view holder is created
    init {
        val colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ColorUtils.withOpacity(MicroColorControlOpacity.AnswerBackground.opacityValue, colorScheme.answer), BlendModeCompat.SRC_IN)
        view.setBackgroundColor(Color.BLACK)
        // SRC_IN keeps the background's shape but replaces its colour with the filter colour. The
        // root element must already have a background, or this line fails.
        view.requireViewById<View>(R.id.item_micro_shape_vertical_root).background.colorFilter = colorFilter
        labelView.setTextColor(colorScheme.answer)
    }
}
