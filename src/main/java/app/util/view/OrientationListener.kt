/*
 * Maps each configuration change to landscape or portrait, with any other orientation counting as
 * portrait. Only when the result differs from controller.fourth does it log the result, notify
 * controller.third's listeners and then store it.
 */
package app.util.view

import android.content.ComponentCallbacks
import android.content.res.Configuration
import app.core.SessionHolder
import app.survey4.ScreenOrientation

internal class OrientationListener(val controller: SessionHolder) : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        val controllerOrientation = when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.PORTRAIT
        }
        if (controllerOrientation == controller.fourth)
            return

        controller.second.d("screen orientation changed to: $controllerOrientation")
        controller.third.notifyListeners(controllerOrientation)

        // Stored after notifying, so listeners still see the previous value in fourth.
        controller.fourth = controllerOrientation
    }
    override fun onLowMemory() {}
}
