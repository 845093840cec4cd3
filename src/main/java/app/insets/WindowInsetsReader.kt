/*
 * Reads the current window's insets from the window manager as a compat insets object.
 */
package app.insets

import android.content.Context
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat

object WindowInsetsReader {
    fun currentWindowInsets(context: Context): WindowInsetsCompat {
        // Throws a NullPointerException if the context yields no window manager.
        val windowInsets = context.getSystemService(WindowManager::class.java)!!
            .currentWindowMetrics
            .windowInsets
        return WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null)
    }
}
