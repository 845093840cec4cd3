/*
 * Holds an alpha with its Float animation spec; equality compares alpha via Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ, and hashCode uses floatToIntBits so it agrees with that
 * equality.
 */
package app.animation

import motion.AnimationSpec

data class Fade(
    val alpha: Float,
    val animationSpec: AnimationSpec<Float>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fade) return false
        if (java.lang.Float.compare(
                alpha,
                other.alpha,
            ) != 0
        ) {
            return false
        }
        if (animationSpec != other.animationSpec) return false
        return true
    }

    override fun hashCode(): Int {
        return java.lang.Float.floatToIntBits(alpha) * 31 +
            animationSpec.hashCode()
    }

    override fun toString(): String = "Fade(alpha=$alpha, animationSpec=$animationSpec)"
}
