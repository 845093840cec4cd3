/*
 * Binds a fixed subset of NPS options as square cells, each sized to cellSize in both width and
 * height. Overriding answerOptions keeps getItemCount, binding and selectAnswer() on that same
 * subset. Clicks go to an AnswerSelectionRunnable with variant 1.
 */
package app.survey

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class NpsPortraitHorizontalAdapter(
    colorScheme: MicroColorScheme,
    val cellSize: Int,
) : NpsAnswerAdapter(colorScheme) {

    val answers: List<TalsanoNpsAnswerOption> = TalsanoNpsAnswerOption.portraitHorizontalAnswers

    /**
     * Without this override, the item count would cover every option while bind indexes only the
     * shorter list.
     */
    override val answerOptions: List<TalsanoNpsAnswerOption> get() = answers

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NpsPortraitHorizontalViewHolder
        val option = answers[position]
        val onAnswerSelected = onAnswerSelected
        // The existing params are changed in place and then assigned back. The assignment makes
        // the view lay out again at the new size. Width and height are reset on every bind, since
        // rows are reused.
        holder.labelView.layoutParams = holder.labelView.layoutParams.apply {
            width = holder.cellSize
            height = holder.cellSize
        }
        holder.labelView.text = "${option.value}"
        holder.labelView.background = holder.adapter.getBackgroundDrawable(holder.itemView.context, holder.adapter.selectedAnswer == option)
        holder.labelView.setOnClickListener(AnswerSelectionRunnable(holder.adapter, option, onAnswerSelected, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_micro_nps_portrait_horizontal, parent, false)
        return NpsPortraitHorizontalViewHolder(this, itemView, colorScheme, cellSize)
    }
}
