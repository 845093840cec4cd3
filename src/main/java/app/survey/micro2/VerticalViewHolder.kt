package app.survey.micro2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewUtils
import au.com.valbetec.R
import com.talsano.surveys.entities.colors.MicroColorControlOpacity
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import graphics.BlendModeType

class VerticalViewHolder(
    val adapter: VerticalShapeAdapter,
    view: View,
    colorScheme: MicroColorScheme
) : RecyclerView.ViewHolder(view) {

    val imageView = view.findViewById<ImageView>(R.id.item_micro_shape_vertical_image)
    val labelView = view.findViewById<TextView>(R.id.item_micro_shape_vertical_label)

    // Colours are applied once, when the view holder is created
    init {
        // The row background is tinted with the answer colour at the answer background opacity.
        val colorFilter = com.bumptech.glide.b_2.b0(ViewUtils.applyOpacity(MicroColorControlOpacity.AnswerBackground.opacityValue, colorScheme.answer), BlendModeType.SRC_IN)
        view.setBackgroundColor(Color.BLACK)
        // The root view in the layout must have a background, or this line throws.
        view.findViewById<View>(R.id.item_micro_shape_vertical_root).background.colorFilter = colorFilter
        labelView.setTextColor(colorScheme.answer)
    }
}
