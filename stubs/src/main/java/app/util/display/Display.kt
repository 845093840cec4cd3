// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers:
// orientation and window width for the shape question's layout.
package app.util.display

import android.content.res.Configuration
import android.content.res.Resources
import android.view.WindowManager

fun isLandscape(resources: Resources) = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun screenWidth(windowManager: WindowManager) = windowManager.currentWindowMetrics.bounds.width()
