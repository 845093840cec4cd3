/*
 * Shows a point's answers in a list above a comment field, and lets the host read the chosen
 * answer and open the field. colorScheme must be set before bindView, which reads it to build a
 * new answers adapter on every call. The click listener and selectedAnswer both go through that
 * adapter. showCommentField suspends while opening the field and adjusts it after layout.
 */
package com.talsano.surveys.presentation.question.csat.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import microcsat.ApprovedState
import app.survey.csat.BindingData
import app.survey.csat.MicroAnswersAdapter

class MicroCsatView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val recycler: RecyclerView

    val commentField: MicroTalsanoCommentField

    private var colorTheme: MicroColorScheme? = null

    /**
     * Reading this before any value is assigned throws, because the backing field starts as null.
     */
    var colorScheme: MicroColorScheme
        get() = colorTheme!!
        set(value) { colorTheme = value }

    private var adapter: MicroAnswersAdapter? = null

    init {
        val contentView = View.inflate(context, R.layout.view_micro_csat, this)
        recycler = contentView.requireViewById(R.id.view_micro_csat_recycler)
        commentField = contentView.requireViewById(R.id.view_micro_csat_comment_field)
    }

    /**
     * This has no effect before bindView. Each bindView also builds a fresh adapter, so set the
     * listener again after binding.
     */
    fun setOnItemClickListener(listener: ApprovedState?) {
        adapter?.adapterListener = listener
    }

    /**
     * Shows the point's answers with the restored one selected, and the comment field (its hint and
     * text; changes go to [onCommentChanged]), open when a restored answer's question takes comments.
     */
    fun bindView(data: BindingData, onCommentChanged: (String) -> Unit) {
        adapter = MicroAnswersAdapter(data.surveyPoint.answers, colorScheme, 0).also {
            it.selectedAnswer = data.selectedAnswer
            recycler.adapter = it
        }
        commentField.setInputHint(data.commentHint)
        commentField.b(data.comment, onCommentChanged)
        // This checks every answer of the point, not only the selected one. A selected answer that
        // takes no comment still shows the field if another answer does.
        val commentsTaken = data.surveyPoint.answers.any { it.addingCommentAvailable }
        commentField.visibility = if (data.selectedAnswer != null && commentsTaken) View.VISIBLE else View.GONE
    }

    /**
     * This is null until bindView has run.
     */
    val selectedAnswer: QuestionPointAnswer?
        get() = adapter?.selectedAnswer

    /**
     * If the calling coroutine is cancelled during the delay, onLaidOut is never scheduled.
     */
    suspend fun showCommentField() {
        commentField.apply {
            visibility = View.VISIBLE
            onShown()
            // Waits briefly, then adjusts once the field is laid out
            delay(250)

            doOnLayout { commentField.onLaidOut() }
        }
    }
}
