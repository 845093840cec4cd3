/*
 * Ignores the position and, by mode, calls o0 or n0 if set; for any other mode it calls Z only
 * when Y holds.
 */
package app.ui

class CallbackInvoker(
    val node: d0.i0_2,
    val mode: Int,
) : (t1.c_2) -> Unit {

    override fun invoke(position: t1.c_2) {
        when (mode) {
            0 -> node.o0?.invoke()
            1 -> node.n0?.invoke()
            else -> if (node.Y) {
                node.Z.invoke()
            }
        }
    }
}
