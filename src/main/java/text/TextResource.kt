package text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import resources.StringResources

/** The app's text [resId] (the Medicare form's hints and card colours). */
fun textResource(resId: Int): CharSequence = StringResources.getText(resId)

/** The whole text in the typeface style [style] (a `Typeface` style such as BOLD). */
fun CharSequence.asStyled(style: Int): CharSequence =
    SpannableString(this).apply { setSpan(StyleSpan(style), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

/** The text with its first occurrence of [part] in bold (unchanged when [part] is not in it). */
fun CharSequence.withBold(part: CharSequence): CharSequence = SpannableString(this).apply {
    val start = indexOf(part.toString())
    if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
