/*
 * Forwards the stored values and the ComposeContext to t_2.b with bit 1 always set in flags; p1 is
 * ignored and Unit is returned.
 */
package app.handlers

import com.google.crypto.tink.internal.t_2
import compose.ComposeContext

class ParamsLambda(
    val content: Boolean,
    val changed: () -> Any?,
    val flags: Int,
    val defaultFlags: Int
) : Function2<Any?, Any?, Any> {

    override fun invoke(p0: Any?, p1: Any?): Any {
        val pullState = p0 as ComposeContext
        t_2.b(content, changed, pullState, flags or 1, defaultFlags)
        return Unit
    }
}
