package app.flow2

/**
 * A screen that handles the back button itself: true when it consumed the press, false to leave
 * it to the activity.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
