/*
 * Holds one horizontal item's image and label, looked up once when the holder is created; the
 * label colour is fixed here to the answer colour, so binding only sets the text, size and
 * background.
 */
package app.survey.micro2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class HorizontalViewHolder(
    val adapter: HorizontalShapeAdapter,
    view: View,
    colorScheme: MicroColorScheme
) : RecyclerView.ViewHolder(view) {

    val imageView = view.requireViewById<ImageView>(R.id.item_micro_shape_horizontal_image)
    val labelView = view.requireViewById<TextView>(R.id.item_micro_shape_horizontal_label).apply {
        setTextColor(colorScheme.answer)
    }
}
