// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/survey3/SurveyMicroFragment, app/submit/MicroSubmitClickListener): the micro theme's submit bar
// under the short names they use: c = divider, d = back button, e = submit button, f = texts,
// a = submit callback, b = back callback.
package com.talsano.surveys.presentation.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.submit.MicroSubmitClickListener
import app.submit.SubmitState
import app.submit.SubmitViewConfiguration
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class MicroSubmitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The back button; a holds the colours it was drawn with. */
    class BackButton(context: Context) : Button(context) {
        var a: MicroColorScheme? = null
    }

    val c = View(context)
    val d = BackButton(context)
    val e = Button(context)
    var f: SubmitViewConfiguration? = null
    var a: (() -> Unit)? = null
    var b: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(c, LayoutParams(LayoutParams.MATCH_PARENT, 1))
        val row = LinearLayout(context)
        row.addView(d)
        row.addView(e)
        addView(row)
        d.setOnClickListener(MicroSubmitClickListener(this, 0))
        e.setOnClickListener(MicroSubmitClickListener(this, 1))
    }

    fun setOnBackClick(listener: () -> Unit) { b = listener }
    fun setOnSubmitClick(listener: () -> Unit) { a = listener }

    /** Standard: submit only; split: back and next (on a one-point survey, no next point, the same button submits). */
    fun setState(state: SubmitState) {
        when (state) {
            is SubmitState.Standard -> {
                e.visibility = View.VISIBLE
                e.isEnabled = state.isEnabled
                d.visibility = View.GONE
            }
            SubmitState.Hidden -> {
                e.visibility = View.GONE
                d.visibility = View.GONE
            }
            is SubmitState.Split -> {
                d.visibility = View.VISIBLE
                e.visibility = View.VISIBLE
                e.isEnabled = state.isEnabled
            }
        }
    }
}
