/*
 * Holds an anim value with a mutable startSize, printed through f3.j_2.d.
 */
package app.animation

data class AnimData(
    val anim: z.e_2,
    var startSize: Long
) {
    override fun toString(): String =
        "AnimData(anim=" + anim + ", startSize=" + f3.j_2.d(startSize) + ")"
}
