/*
 * Binds a horizontal row of rating shapes, each a label and an image. onCreateViewHolder inflates
 * the horizontal item layout and passes this adapter to HorizontalViewHolder. onBindViewHolder
 * then reads the selection and the cached drawables back through that holder's adapter field.
 */
package app.survey.micro2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.survey.AnswerSelectionRunnable
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class HorizontalShapeAdapter(
    items: List<QuestionPointAnswer>,
    colorScheme: MicroColorScheme,
    shapeType: String?,
    val size: Int
) : MicroShapeAdapter(items, colorScheme, shapeType) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val inflate = layoutInflater.inflate(R.layout.item_micro_shape_horizontal, parent, false)
        return HorizontalViewHolder(this, inflate, colorScheme)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        (holder as HorizontalViewHolder).apply {
            labelView.text = item.possibleAnswer

            // Width and height both take size in pixels, so every shape is drawn as a square of
            // the same size.
            imageView.layoutParams = imageView.layoutParams.apply {
                height = size
                width = size
            }
            // Every shape up to and including the selected one is filled. With the selection at
            // index 2, items 0 to 2 are drawn selected and the rest are not. With no selection,
            // indexOf returns -1, so none are selected.
            val isSelected = adapter.items.indexOf(item) <= adapter.items.indexOf(adapter.selectedAnswer)
            imageView.background = adapter.getShapeDrawable(itemView.context, isSelected)

            itemView.setOnClickListener(AnswerSelectionRunnable(adapter, item, listener, 5))
        }
    }
}
