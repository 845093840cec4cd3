/*
 * Binds a vertical list of rating shapes, each a label and an image, using the cached drawables
 * and selection from MicroShapeAdapter. Unlike the horizontal adapter, it sets no image size.
 * Instead, it adds the optional left and right texts from shapeSettings to the first and last
 * labels. Each row's click is handled by an AnswerSelectionRunnable built from this adapter, the
 * item and the listener.
 */
package app.survey.micro2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.survey.AnswerSelectionRunnable
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class VerticalShapeAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    shapeType: String?,
    val shapeSettings: SurveyPointShapeSettings?
) : MicroShapeAdapter(items, colorScheme, shapeType) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater.inflate(R.layout.item_micro_shape_vertical, parent, false)
        return VerticalViewHolder(this, inflate, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as VerticalViewHolder).apply {
            // First and last are matched by id, not by position. With a single item, both are true
            // and the first branch wins, so only leftText is shown.
            val isFirst = adapter.items.firstOrNull()?.id == item.id
            val isLast = adapter.items.lastOrNull()?.id == item.id
            val possibleAnswer = when {
                isFirst -> {
                    val lt = adapter.shapeSettings?.leftText
                    // A missing or blank text adds nothing. Otherwise an answer "1" with leftText
                    // "Poor" is labelled "1 - Poor".
                    val s = if (adapter.shapeSettings != null && lt != null && !lt.isBlank())
                        " - ${adapter.shapeSettings.leftText}"
                    else ""
                    buildString {
                        append(item.possibleAnswer)
                        append(s)
                    }
                }
                isLast -> {
                    val rt = adapter.shapeSettings?.rightText
                    val s = if (adapter.shapeSettings != null && rt != null && !rt.isBlank())
                        " - ${adapter.shapeSettings.rightText}"
                    else ""
                    buildString {
                        append(item.possibleAnswer)
                        append(s)
                    }
                }
                else -> {
                    item.possibleAnswer
                }
            }
            labelView.text = possibleAnswer

            // Uses the same fill rule as the horizontal adapter: items at or before the selected
            // index are drawn selected, and none are when nothing is selected.
            val isSelected = adapter.items.indexOf(item) <= adapter.items.indexOf(adapter.selectedAnswer)
            val drawable = adapter.getShapeDrawable(itemView.context, isSelected)
            imageView.background = drawable

            itemView.setOnClickListener(AnswerSelectionRunnable(adapter, item, listener, 6))
        }
    }
}
