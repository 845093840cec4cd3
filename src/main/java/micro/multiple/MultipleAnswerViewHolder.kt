/*
 * Holds the views for one answer row: a radio button drawn with the checkbox selection type, the
 * answer text and a comment field, each looked up once by id. The init block sets the button's
 * background and drawable from the color scheme, passes the scheme to the comment field and sets
 * up accessibility on the row, so the row is styled before any data is bound.
 */
package micro.multiple

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import au.com.valbetec.R

import com.talsano.surveys.entities.attributes.MicroTalsanoSelectionType
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField

import accessibility.AccessibilityHelper
import selection.SelectionDrawables

/**
 * A ViewHolder class for consuming data from MicroAnswersAdapter with MultiChoiceQuestion type
 */
class MultipleAnswerViewHolder(itemView: View, val colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(itemView) {

    /**
     * requireViewById throws if the id is missing, so the item layout must contain all three
     * views.
     */
    val radioButton: RadioButton =
        itemView.requireViewById(R.id.item_micro_multiple_radio_button)

    val answerText: TextView =
        itemView.requireViewById(R.id.item_micro_multiple_answer_text)

    val commentField: MicroTalsanoCommentField =
        itemView.requireViewById(R.id.item_micro_multiple_comment_field)

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    init {
        radioButton.run {
            background = SelectionDrawables.selectionBackground(colorScheme)
            buttonDrawable = SelectionDrawables.selectionButtonDrawable(
                itemView.context,
                colorScheme,
                MicroTalsanoSelectionType.Checkbox
            )
        }

        commentField.a(colorScheme)

        AccessibilityHelper.setUpAccessibility(itemView)
    }
}
