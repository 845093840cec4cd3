/*
 * Suspend callback that passes press to the node's U, cast to h0.m_2, and does nothing while U is
 * null.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class ActionSender(
    val node: d0.j_2,
    val press: h0.o_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactionSource = node.U
        if (interactionSource != null) {
            (interactionSource as h0.m_2).a(press)
        }
    }
}
