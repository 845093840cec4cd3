/*
 * Wraps the stored press in h0.p_2 and passes the result to the node's U, cast to h0.m_2. Nothing
 * is sent while U is null.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class StateEmitter(
    val node: d0.j_2,
    val press: h0.o_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val interactionSource = node.U
        if (interactionSource != null) {
            val release = h0.p_2(press)
            (interactionSource as h0.m_2).a(release)
        }
    }
}
