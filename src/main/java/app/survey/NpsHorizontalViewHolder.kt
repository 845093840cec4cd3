/*
 * Holds the label of one horizontal NPS row and gives it the scheme's answer text color once, when
 * the holder is created.
 */
package app.survey

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class NpsHorizontalViewHolder(
    val adapter: NpsHorizontalAdapter,
    view: View,
    colorScheme: MicroColorScheme,
) : RecyclerView.ViewHolder(view) {

    /**
     * requireViewById throws if the inflated layout has no such id.
     */
    val labelView: TextView = view.requireViewById(R.id.item_micro_nps_horizontal_label)

    init {
        labelView.setTextColor(colorScheme.answer)
    }
}
