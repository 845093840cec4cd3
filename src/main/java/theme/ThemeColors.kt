package theme

import android.content.Context
import android.util.TypedValue

/**
 * Reads the current theme's values for the design-system attributes the rows name.
 */
object ThemeColors {
    /** The colour the theme gives the attribute; 0 (transparent) when the theme has none. */
    @JvmStatic
    fun resolveColor(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }

    /** The text appearance style the theme gives the attribute; 0 when it has none. */
    @JvmStatic
    fun resolveTextStyle(attr: Int, context: Context): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return value.resourceId
    }
}
