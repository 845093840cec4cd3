/*
 * Base adapter for NPS answer lists, shared by three layout variants. It tracks the single
 * selected answer and re-renders rows when the selection moves. It also caches one selected and
 * one unselected background for all rows. Subclasses bind rows and can narrow the list through
 * answerOptions. The item count and the selection notifications both follow that narrowed list.
 */
package app.survey

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.theme.AnswerBackgroundFactory
import com.talsano.surveys.entities.models.TalsanoNpsAnswerOption
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

abstract class NpsAnswerAdapter(
    val colorScheme: MicroColorScheme,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until the first selectAnswer() call.
     */
    var selectedAnswer: TalsanoNpsAnswerOption? = null
    /**
     * Subclasses read this at bind time, so a callback set later only reaches rows that are bound
     * again.
     */
    var onAnswerSelected: ((TalsanoNpsAnswerOption) -> Unit)? = null

    val allOptions: List<TalsanoNpsAnswerOption> = TalsanoNpsAnswerOption.entries

    open val answerOptions: List<TalsanoNpsAnswerOption> get() = allOptions

    var selectedBackground: GradientDrawable? = null
    var unselectedBackground: GradientDrawable? = null

    /**
     * Refreshes only two rows: the old position, if there was one, and the new one. This function
     * does not call onAnswerSelected.
     */
    fun selectAnswer(answer: TalsanoNpsAnswerOption) {
        val previousIndex = selectedAnswer?.let { answerOptions.indexOf(it) }
        selectedAnswer = answer
        if (previousIndex != null) notifyItemChanged(previousIndex)
        notifyItemChanged(answerOptions.indexOf(answer))
    }

    final override fun getItemCount() = answerOptions.size

    /**
     * Each drawable is built on its first request, using that call's context and colorScheme. It
     * is then reused for every later row.
     */
    fun getBackgroundDrawable(context: Context, selected: Boolean): Drawable =
        if (selected) {
            selectedBackground ?: AnswerBackgroundFactory.createBackground(context, colorScheme, true)
                .also { selectedBackground = it }
        } else {
            unselectedBackground ?: AnswerBackgroundFactory.createBackground(context, colorScheme, false)
                .also { unselectedBackground = it }
        }
}
