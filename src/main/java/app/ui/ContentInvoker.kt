/*
 * Holds every argument for androidx.compose.foundation.a_2.c and replays them on each call with
 * the composer it is given. The changedFlags it receives are never used.
 */
package app.ui

class ContentInvoker(
    val image: z1.b_2,
    val description: String?,
    val modifier: n1.n_2,
    val alignment: n1.c_2,
    val scale: j2.k_2,
    val alpha: Float,
    val filter: u1.x_2?,
    val changed: Int,
    val defaults: Int,
) : (b1.m_2, Int) -> Unit {

    override fun invoke(composer: b1.m_2, changedFlags: Int) {
        // Bit 1 is set on changed before it goes through z0; defaults is passed unchanged.
        androidx.compose.foundation.a_2.c(
            image,
            description,
            modifier,
            alignment,
            scale,
            alpha,
            filter,
            composer,
            com.bumptech.glide.c_2.z0(changed or 1),
            defaults,
        )
    }
}
