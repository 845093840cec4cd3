/*
 * Holds the label of one square portrait cell, along with the cell size the adapter applies at
 * bind time. The answer text color is set once, when the holder is created.
 */
package app.survey

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class NpsPortraitHorizontalViewHolder(
    val adapter: NpsPortraitHorizontalAdapter,
    view: View,
    colorScheme: MicroColorScheme,
    val cellSize: Int,
) : RecyclerView.ViewHolder(view) {

    val labelView: TextView = view.requireViewById(R.id.item_micro_nps_portrait_horizontal_label)

    init {
        labelView.setTextColor(colorScheme.answer)
    }
}
