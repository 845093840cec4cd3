/*
 * Shows a numerical rating question as a list of answer cells, with optional end labels and a
 * comment field. bind reads the question's answers and settings, picks a horizontal or vertical
 * list, builds the matching adapter, and fills the labels and comment field. selectedAnswer and
 * setOnItemClickListener then read from or write to whichever adapter the last bind created.
 * colorScheme must be assigned before bind, because both adapters are built with it.
 */
package com.talsano.surveys.presentation.question.numerical.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import mt.AnswerAdapter
import mt.AnswerListener
import mt.Column
import app.velrabex.CommentChangeHandler
import mt.InteractionController
import mt.TargetingExpressionData

internal class MicroNumericalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    private val recyclerView: RecyclerView
    private val leftLabel: TextView
    private val rightLabel: TextView
    private val commentField: MicroTalsanoCommentField

    /**
     * Lateinit: reading it in bind before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorScheme: MicroColorScheme

    /**
     * Replaced on every bind and null until the first one, so before then the selectedAnswer
     * getter returns null and the listener setter does nothing.
     */
    private var answerAdapter: AnswerAdapter? = null

    init {
        val rootView = View.inflate(context, R.layout.view_micro_numerical, this)
        recyclerView = rootView.requireViewById(R.id.view_micro_numerical_recycler)
        leftLabel = rootView.requireViewById(R.id.view_micro_numerical_label_left)
        rightLabel = rootView.requireViewById(R.id.view_micro_numerical_label_right)
        commentField = rootView.requireViewById(R.id.view_micro_numerical_comment_field)
    }

    val selectedAnswer: QuestionPointAnswer?
        get() = answerAdapter?.selectedAnswer

    /**
     * Horizontal lists wrap their content width but, with constrainedWidth, stay inside their
     * constraints. Vertical lists use width 0 (match constraint) and limit their height instead.
     * The vertical manager passes reverseLayout = true, so items are laid out from the bottom up.
     */
    private fun setupRecyclerView(isLayoutHorizontal: Boolean) {
        recyclerView.layoutParams =
            (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = if (isLayoutHorizontal) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                constrainedWidth = isLayoutHorizontal
                constrainedHeight = !isLayoutHorizontal
            }
        recyclerView.layoutManager = LinearLayoutManager(context, if (isLayoutHorizontal) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, !isLayoutHorizontal)
    }

    fun bind(bindingData: Column, onCommentChanged: CommentChangeHandler) {
        val answers = bindingData.surveyPoint.answers.orEmpty()
        val settings: SurveyPointNumericalSettings? =
            bindingData.surveyPoint.settings as? SurveyPointNumericalSettings
        // The list is horizontal when the data forces it or there are at most five answers; for
        // example, 5 answers give a horizontal row and 11 give a vertical list.
        val isLayoutHorizontal = bindingData.forceHoriontal || answers.size <= 5

        setupRecyclerView(isLayoutHorizontal)

        // Each layout gets its own adapter type, and only the vertical one receives the numerical
        // settings.
        answerAdapter = if (isLayoutHorizontal) {
            TargetingExpressionData(
                answers,
                colorScheme
            )
        } else {
            InteractionController(
                answers,
                colorScheme,
                settings,
            )
        }

        // The selection is applied to the new adapter before the adapter is attached to the list.
        val selectedAnswer = bindingData.selectedAnswer
        if (selectedAnswer != null) {
            answerAdapter?.selectAnswer(selectedAnswer)
        }
        recyclerView.adapter = answerAdapter

        // The end labels show only in the horizontal row. Their texts fall back to empty when the
        // settings are absent or of another type.
        leftLabel.visibility = if (isLayoutHorizontal) VISIBLE else GONE
        val leftText = settings?.leftText ?: ""
        leftLabel.text = leftText

        rightLabel.visibility = if (isLayoutHorizontal) VISIBLE else GONE
        val rightText = settings?.rightText ?: ""
        rightLabel.text = rightText

        val commentLabel = settings?.commentLabel ?: ""
        commentField.setLabel(commentLabel)
        commentField.setInputHint(bindingData.commentHint)
        commentField.b(
            bindingData.comment,
            onCommentChanged
        )

        // Shown only when some answer allows a comment and the binding data already holds a
        // selected answer.
        commentField.visibility = if (answers.any { it.addingCommentAvailable } && selectedAnswer != null) VISIBLE else GONE
    }

    /**
     * Makes the field visible, calls c, suspends for 250 ms, then calls d once the field is laid
     * out. Cancelling the coroutine during the delay skips that last call.
     */
    suspend fun showCommentAfterDelay() {
        commentField.visibility = VISIBLE
        commentField.c()
        delay(250)
        commentField.doOnLayout { commentField.d() }
    }

    /**
     * Sets the listener on the current adapter only, so it must be called after bind. A later bind
     * replaces the adapter and drops this listener.
     */
    fun setOnItemClickListener(listener: AnswerListener?) {
        answerAdapter?.listener = listener
    }
}
