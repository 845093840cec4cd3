/*
 * Binds every NPS option as a vertical row. The first and last options can also show caption texts
 * from the point settings. Both the settings and each caption text may be null. Clicks go to an
 * AnswerSelectionRunnable with variant 2.
 */
package app.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class NpsVerticalAdapter(
    colorScheme: MicroColorScheme,
    val pointSettings: SurveyNpsPointSettings?,
) : NpsAnswerAdapter(colorScheme) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NpsVerticalViewHolder
        val option = allOptions[position]
        val onAnswerSelected = onAnswerSelected
        // Points 0 and 10 append the left and right edge texts when set.
        holder.labelView.text = when (option.ordinal) {
            // A null setting or a blank caption leaves just the value. For example, a left text of
            // "Unlikely" on ordinal 0 gives "<value> - Unlikely", while "  " gives "<value>".
            0 ->
                "${option.value}${pointSettings?.textOnTheLeft?.takeIf(String::isNotBlank)?.let { " - ${pointSettings.textOnTheLeft}" }.orEmpty()}"
            // The check uses the ordinal, not the value, so it depends on the order of the enum
            // entries.
            10 ->
                "${option.value}${pointSettings?.textOnTheRight?.takeIf(String::isNotBlank)?.let { " - ${pointSettings.textOnTheRight}" }.orEmpty()}"
            else -> "${option.value}"
        }
        holder.labelView.background = holder.adapter.getBackgroundDrawable(holder.itemView.context, holder.adapter.selectedAnswer == option)
        // The click handler keeps the callback read when this row was bound.
        holder.labelView.setOnClickListener(AnswerSelectionRunnable(holder.adapter, option, onAnswerSelected, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_micro_nps_vertical, parent, false)
        return NpsVerticalViewHolder(this, itemView, colorScheme)
    }
}
