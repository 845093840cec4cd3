package listeners

import android.view.View
import au.com.valbetec.loggedout.LoggedOutActivity

/**
 * Written from its one caller (LoggedOutActivity, kind 3): once the splash container has been laid
 * out with a size, the splash can be revealed, so the activity's loading state turns true (the
 * value its reveal waits for) and the listener removes itself.
 */
class LayoutChangeHandler(private val activity: LoggedOutActivity, private val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (right - left > 0 && bottom - top > 0) {
            v.removeOnLayoutChangeListener(this)
            activity.loadingState.value = true
        }
    }
}
