/*
 * Shows a smiley rating as five fixed icons, each paired with an answer text, plus two description
 * labels and a comment field. bind indexes the question's answers by their possibleAnswer text and
 * switches to a three-icon scale when there are exactly three distinct texts. It also wires each
 * icon's click to the answer with the same text. selectAnswer keeps the enlarged icon and
 * selectedAnswer in step. onAnswerSelected is told about clicks but not about selections made
 * through bind.
 */
package com.talsano.surveys.presentation.question.velrabex.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import hj.isLayoutRtl
import kotlinx.coroutines.delay
import app.velrabex.BindingData
import app.velrabex.CommentChangeHandler

internal class MicroVelraBexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private val extremelyUnhappyIcon: ImageView
    private val unhappyIcon: ImageView
    private val neutralIcon: ImageView
    private val happyIcon: ImageView
    private val extremelyHappyIcon: ImageView
    val leftTextView: TextView
    val rightTextView: TextView
    val commentField: MicroTalsanoCommentField

    /**
     * Ordered from most unhappy to most happy. The strings are matched exactly against each
     * answer's possibleAnswer, so an answer with any other text has no icon.
     */
    private val optionViews = mutableListOf<Pair<ImageView, String>>()
    var selectedAnswer: QuestionPointAnswer? = null
        private set
    /**
     * Invoked only after the click has already updated the selection.
     */
    var onAnswerSelected: ((QuestionPointAnswer) -> Unit)? = null

    init {
        val rootView = View.inflate(context, R.layout.view_micro_smiley_scale, this)
        extremelyUnhappyIcon = rootView.requireViewById(R.id.fragment_micro_smiley_scale_extremely_unhappy)
        unhappyIcon = rootView.requireViewById(R.id.fragment_micro_smiley_scale_unhappy)
        neutralIcon = rootView.requireViewById(R.id.fragment_micro_smiley_scale_neutral)
        happyIcon = rootView.requireViewById(R.id.fragment_micro_smiley_scale_happy)
        extremelyHappyIcon = rootView.requireViewById(R.id.fragment_micro_smiley_scale_extremely_happy)
        leftTextView = rootView.requireViewById(R.id.fragment_micro_smiley_scale_left_text)
        rightTextView = rootView.requireViewById(R.id.fragment_micro_smiley_scale_right_text)
        commentField = rootView.requireViewById(R.id.fragment_micro_smiley_scale_comment_field)
        optionViews.apply {
            add(extremelyUnhappyIcon to "Extremely unsatisfied")
            add(unhappyIcon to "Unsatisfied")
            add(neutralIcon to "Neutral")
            add(happyIcon to "Happy")
            add(extremelyHappyIcon to "Extremely happy")
        }
    }

    private fun setDescriptionTexts(settings: SurveyPointVelraBexSettings) {
        leftTextView.text = settings.leftText ?: ""
        rightTextView.text = settings.rightText ?: ""
    }

    /**
     * Three-option scales hide both extreme icons and swap the drawables of the two remaining side
     * icons.
     */
    private fun setExtremeOptionsVisibility(hideExtremeOptions: Boolean) {
        extremelyUnhappyIcon.isVisible = !hideExtremeOptions
        extremelyHappyIcon.isVisible = !hideExtremeOptions

        // drawable resource ids; the icons differ between the three- and five-option scales
        unhappyIcon.setImageResource(if (hideExtremeOptions) 2131231186 else 2131231282)
        happyIcon.setImageResource(if (hideExtremeOptions) 2131231185 else 2131231195)

        // The chain adjustment is skipped in right-to-left layouts.
        if (hideExtremeOptions && !resources.isLayoutRtl) {
            adjustLayoutForHiddenExtremes()
        }
    }

    /**
     * Packing the chain groups the visible icons together. ConstraintLayout reads the chain style
     * from the chain's head view, so this takes effect only when this icon heads the chain. The
     * neutral icon then gets equal margins on both sides to keep the packed icons apart.
     */
    private fun adjustLayoutForHiddenExtremes() {
        (extremelyUnhappyIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }.also { extremelyUnhappyIcon.layoutParams = it }

        (neutralIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            val spacing = resources.getDimensionPixelSize(
                R.dimen.talsano_micro_question_smiley_scale_spacing_between_icons,
            )
            marginStart = spacing
            marginEnd = spacing
        }.also { neutralIcon.layoutParams = it }
    }

    /**
     * Replaces each icon's click listener on every bind. A click on an icon whose text is not in
     * the map does nothing.
     */
    private fun setListeners(questionPointMap: Map<String, QuestionPointAnswer>) {
        optionViews.forEach { (view, possibleAnswer) ->
            view.setOnClickListener {
                questionPointMap[possibleAnswer]?.let { answer ->
                    selectAnswer(answer)
                    onAnswerSelected?.invoke(answer)
                }
            }
        }
    }

    fun bind(data: BindingData, onCommentChanged: CommentChangeHandler) {
        // Keys are possibleAnswer texts. Answers sharing a text keep only the last one, which
        // lowers the count used below.
        val groupingBy = data.answers.associateBy { it.possibleAnswer }
        val settings = data.settings
        setDescriptionTexts(settings)
        // For example, answers Unsatisfied, Neutral and Happy give a map of size 3, so the
        // extremes are hidden; four or five distinct texts keep all five icons.
        setExtremeOptionsVisibility(groupingBy.size == 3)
        setListeners(groupingBy)
        // A null selection leaves any current selection untouched.
        data.selectedAnswer?.let { selectAnswer(it) }
        commentField.setLabel(settings.commentLabel.orEmpty())
        commentField.setInputHint(data.commentHint)
        // Visible only when some answer allows a comment and the binding data already has a
        // selection; a click does not change this.
        commentField.isVisible = data.answers.any { it.addingCommentAvailable } && data.selectedAnswer != null
        commentField.b(
            data.comment,
            onCommentChanged
        )
    }

    /**
     * Makes the field visible, calls c, suspends for 250 ms, then calls d after the field's next
     * layout. If the field is already laid out with no layout pending, d runs at once.
     */
    suspend fun showCommentAfterDelay() {
        commentField.visibility = VISIBLE
        commentField.c()
        delay(250)
        commentField.doOnLayout { commentField.d() }
    }

    /**
     * Resets the previous answer's icon to normal size, then scales the new answer's icon up by
     * 20%, from 1.0 to 1.2. Reselecting the same answer ends at 1.2. If no icon matches the text,
     * nothing is enlarged, but selectedAnswer still changes.
     */
    fun selectAnswer(answer: QuestionPointAnswer) {
        selectedAnswer?.let { previousAnswer ->
            optionViews
                .firstOrNull { it.second == previousAnswer.possibleAnswer }
                ?.first?.apply {
                    scaleX = 1.0f
                    scaleY = 1.0f
                }
        }
        optionViews.firstOrNull {
            it.second == answer.possibleAnswer
        }?.first?.apply {
            scaleX = 1.2f
            scaleY = 1.2f
        }

        selectedAnswer = answer
    }
}
