/*
 * Hosts a shape-based rating question: a list, two labels and a comment field, inflated from one
 * layout and exposed as public fields. Nothing here binds data. The adapter is assigned from
 * outside, and the selected answer and click listener go through whatever adapter is assigned at
 * the time.
 */
package com.talsano.surveys.presentation.question.shape.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import kotlinx.coroutines.delay
import app.survey.micro2.MicroShapeAdapter
import app.survey.micro2.SurveyQuestionContract

internal class MicroShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, 0) {

    val recyclerView: RecyclerView
    val leftLabel: TextView
    val rightLabel: TextView
    val commentField: MicroTalsanoCommentField

    lateinit var colorScheme: MicroColorScheme

    /**
     * Null until assigned from outside; while it is null, selectedAnswer is null and setting a
     * listener has no effect.
     */
    var shapeAdapter: MicroShapeAdapter? = null

    init {
        val rootView = View.inflate(context, R.layout.view_micro_shape, this)
        recyclerView = rootView.requireViewById(R.id.view_micro_shape_recycler)
        leftLabel = rootView.requireViewById(R.id.view_micro_shape_label_left)
        rightLabel = rootView.requireViewById(R.id.view_micro_shape_label_right)
        commentField = rootView.requireViewById(R.id.view_micro_shape_comment_field)
    }

    val selectedAnswer: QuestionPointAnswer?
        get() = shapeAdapter?.selectedAnswer

    /**
     * Same reveal sequence as the other micro views: show the field, call c, suspend for 250 ms,
     * then call d after layout.
     */
    suspend fun showCommentAfterDelay() {
        commentField.visibility = VISIBLE
        commentField.c()
        delay(250)
        commentField.doOnLayout { commentField.d() }
    }

    /**
     * Attaches the listener to the current adapter only, so assigning a new shapeAdapter
     * afterwards leaves it without this listener.
     */
    fun setOnShapeItemClickListener(listener: SurveyQuestionContract?) {
        shapeAdapter?.listener = listener
    }
}
