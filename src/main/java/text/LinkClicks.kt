package text

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Makes each of [links] (found in the text the view shows) a tappable span and returns one flow of
 * taps per link, in the order given (written from its callers: the sign-up, terms and footnote
 * links of the logged-out screens). [underline] keeps the platform's link underline.
 */
fun TextView.linkClicks(links: Array<CharSequence>, underline: Boolean): List<Flow<Unit>> {
    val spannable = SpannableString(text)
    val flows = links.map { link ->
        val taps = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val start = spannable.indexOf(link.toString())
        if (start >= 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    taps.tryEmit(Unit)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = underline
                }
            }, start, start + link.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        taps
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
    return flows
}
