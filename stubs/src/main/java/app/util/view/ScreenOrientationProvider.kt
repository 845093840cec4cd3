// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the activity whose orientation audience conditions read, and who is told when the orientation changes
// (app/survey4/SurveyCoordinator: the surveys are checked again).
package app.util.view

import android.app.Activity

open class ScreenOrientationProvider(private val current: Activity? = null) {
    val activity: Activity get() = current!!
    private val listeners = mutableListOf<() -> Unit>()

    fun addListener(listener: () -> Unit) {
        listeners += listener
    }

    fun onOrientationChanged() = listeners.forEach { it() }
}
