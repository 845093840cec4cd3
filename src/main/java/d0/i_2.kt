/*
 * Suspend callback that forwards its g2.v_2 argument to G0 on the stored j_2.
 */
package d0

class i_2(
    @JvmField val c: j_2,
) : suspend (g2.v_2) -> Unit {

    override suspend fun invoke(scope: g2.v_2) {
        c.G0(scope)
    }
}
