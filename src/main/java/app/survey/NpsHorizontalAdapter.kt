/*
 * Binds the full set of NPS options as horizontal rows, each showing only its value. Clicking a
 * row goes to an AnswerSelectionRunnable built from this adapter, the option and the callback.
 */
package app.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class NpsHorizontalAdapter(
    colorScheme: MicroColorScheme,
) : NpsAnswerAdapter(colorScheme) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NpsHorizontalViewHolder
        // Indexing allOptions matches getItemCount only because answerOptions is not overridden
        // here.
        val option = allOptions[position]
        val onAnswerSelected = onAnswerSelected
        holder.labelView.text = "${option.value}"
        holder.labelView.background = holder.adapter.getBackgroundDrawable(holder.itemView.context, holder.adapter.selectedAnswer == option)
        // Variant 0 marks this as the horizontal layout. The callback passed is the one captured
        // when the row was bound.
        holder.labelView.setOnClickListener(AnswerSelectionRunnable(holder.adapter, option, onAnswerSelected, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_micro_nps_horizontal, parent, false)
        return NpsHorizontalViewHolder(this, itemView, colorScheme)
    }
}
