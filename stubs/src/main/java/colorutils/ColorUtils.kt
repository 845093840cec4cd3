// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// colour arithmetic for the micro theme.
package colorutils

import android.graphics.Color

object ColorUtils {
    /** The colour with its alpha set to [opacity] (0..1). */
    @JvmStatic
    fun withOpacity(opacity: Float, color: Int): Int =
        Color.argb((opacity * 255).toInt().coerceIn(0, 255), Color.red(color), Color.green(color), Color.blue(color))

    /** Black or white, whichever reads better on [background]. */
    @JvmStatic
    fun contentColorFor(background: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(background) > 0.5) Color.BLACK else Color.WHITE
}
