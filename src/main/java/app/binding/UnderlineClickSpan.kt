/*
 * Text span that publishes each clicked view to clicks, and underlines its text only when the flag
 * is set.
 */
package app.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class UnderlineClickSpan(private val underline: Boolean) : ClickableSpan() {

    /**
     * There is no replay and one buffer slot that drops the oldest value, so tryEmit never fails;
     * clicks with no subscriber are lost.
     */
    val clicks = MutableSharedFlow<View>(0, 1, BufferOverflow.DROP_OLDEST)

    override fun onClick(widget: View) {
        clicks.tryEmit(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }
}
