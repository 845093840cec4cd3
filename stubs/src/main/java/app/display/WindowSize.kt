// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// the window width and the wide-screen test the NPS layout chooses by.
package app.display

import android.content.res.Resources
import android.view.WindowManager

fun WindowManager.getWindowSize(): Int = currentWindowMetrics.bounds.width()

/** 600 dp and wider. */
fun Resources.isWideScreen(): Boolean = configuration.screenWidthDp >= 600
