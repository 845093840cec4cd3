/*
 * Reads owner.S as a Float: mode 0 gives g(), every other mode gives f().
 */
package app.ui

class ProgressProvider(
    val owner: d0.g2_2,
    val mode: Int,
) : () -> Float {

    override fun invoke(): Float = when (mode) {
        0 -> owner.S.g().toFloat()
        else -> owner.S.f().toFloat()
    }
}
