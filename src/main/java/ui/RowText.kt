package ui

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import resources.StringResources

/** The string resource formatted with [args] (the rows' texts; written from their callers). */
fun formatTextOf(resId: Int, vararg args: Any?): CharSequence = StringResources.getFormattedText(resId, *args)

fun View.hide() {
    visibility = View.GONE
}

/** Marks each of [parts] found in the text as a link: underlined, or bold when [underline] is false. */
fun TextView.linkify(parts: Array<CharSequence>, underline: Boolean) {
    val spannable = SpannableString(text)
    for (part in parts) {
        val start = spannable.indexOf(part.toString())
        if (start >= 0) spannable.setSpan(if (underline) UnderlineSpan() else StyleSpan(Typeface.BOLD), start, start + part.length, 0)
    }
    text = spannable
}
