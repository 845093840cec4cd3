package shape

import android.content.Context

/**
 * Written from its one user, au/com/valbetec/ServiceDefinitions 15, which makes it from the
 * application context for Koin. No file reads it or asks Koin for it; nothing says more of it.
 */
class ShapeUtils private constructor(val context: Context) {
    companion object {
        @JvmStatic
        fun from(context: Context) = ShapeUtils(context)
    }
}
