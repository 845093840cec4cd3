package app.profile

import android.view.View
import android.view.WindowManager
import au.com.valbetec.R
import java.lang.ref.WeakReference
import app.flow2.BaseFlowActivity
import app.flow3.ViewTargetBinder

/**
 * The primary button is disabled while the screen's state loads. (The R8 targets and window-flag
 * toggle that [flag] chose between, ViewStateReducer's and ScreenConfigLambda's, are left out.)
 */
class ScreenFlagButton(val flag: Int = 0) : ViewTargetBinder(
    { null },
    affectedViewId = listOf(R.id.primary_button)
) {

    /**
     * Weak, so keeping this config never keeps a destroyed view alive. It stays empty until
     * onViewCreated.
     */
    var viewRef: WeakReference<View> = WeakReference(null)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewRef = WeakReference(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view was never created or is already collected, no flag is cleared.
        val activity = viewRef.get()?.context
        // Makes the hosting activity accept touches again.
        (activity as? BaseFlowActivity)?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
