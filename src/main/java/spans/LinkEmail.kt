package spans

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan

/** The text with each occurrence of [email] made a mailto: link. */
fun CharSequence.linkEmail(email: String): CharSequence {
    val linked = SpannableString(this)
    var start = indexOf(email)
    while (start >= 0) {
        linked.setSpan(URLSpan("mailto:$email"), start, start + email.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(email, start + email.length)
    }
    return linked
}
