/*
 * Holds a csat answer row's label and its owning adapter, which binding reads for the current
 * selection.
 */
package app.survey.csat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class MicroAnswerViewHolder(
    val adapter: MicroAnswersAdapter,
    view: View,
    colorScheme: MicroColorScheme
) : RecyclerView.ViewHolder(view) {
    /**
     * requireViewById throws if the layout lacks this id, so a missing label fails when the holder
     * is created.
     */
    val labelView: TextView = view.requireViewById(R.id.item_micro_csat_label)

    /**
     * The text color is set once per holder, not on each bind.
     */
    init {
        labelView.setTextColor(colorScheme.answer)
    }
}
