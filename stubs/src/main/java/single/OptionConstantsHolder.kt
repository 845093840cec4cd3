// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers
// (MicroAnswersAdapter's single mode): an option row's views.
package single

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField

class OptionConstantsHolder(itemView: View, val colorScheme: MicroColorScheme) : RecyclerView.ViewHolder(itemView) {
    val radioButton: RadioButton = itemView.requireViewById(R.id.item_micro_single_radio_button)
    val answerText: TextView = itemView.requireViewById(R.id.item_micro_single_answer_text)
    val commentField: MicroTalsanoCommentField = itemView.requireViewById(R.id.item_micro_single_comment_field)
}
