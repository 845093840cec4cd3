package text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import resources.StringResources

/**
 * Texts of the dialog contents (written from their caller, AuthenticationDialogContent, whose
 * entries build their texts when the enum loads).
 */
fun getString(resId: Int): String = StringResources.getString(resId)

/** [text] with each of [parts] it contains set in bold (the first occurrence of each). */
fun highlight(text: CharSequence, vararg parts: CharSequence): CharSequence {
    val spannable = SpannableString(text)
    parts.forEach { part ->
        val start = text.indexOf(part.toString())
        if (part.isNotEmpty() && start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
