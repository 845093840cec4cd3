package app.profile

import android.view.View
import android.view.WindowManager
import au.com.valbetec.R
import au.com.valbetec.WindowFlagCallbacks
import cashout.ScreenConfigLambda
import java.lang.ref.WeakReference
import app.flow2.BaseFlowActivity
import app.ui.screen.ViewLoadingConfig
import app.profile.delete.ViewStateReducer

/**
 * flag 1 selects the ViewStateReducer target and no window flags. Any other value selects the
 * primary button target and the window-flag toggle.
 */
class ScreenFlagButton(val flag: Int) : ViewLoadingConfig(
    if (flag == 1) ViewStateReducer.targetIdResolver else ScreenConfigLambda.primaryButtonTarget,
    viewResIds = listOf(R.id.primary_button),
    flags = if (flag == 1) null else WindowFlagCallbacks.windowFlagToggle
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
        (activity as? BaseFlowActivity<*>)?.window?.let {
            it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
