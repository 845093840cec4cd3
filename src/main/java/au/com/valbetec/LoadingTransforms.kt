package au.com.valbetec

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.WindowManager

// ViewLoadingConfig's default transforms (written from it and ScreenFlagButton's window-flag toggle).

/** The loading view shows while its target loads. */
val ViewLoadingVisibilityTransform: (View, Boolean) -> Unit = { view, loading ->
    view.visibility = if (loading) View.VISIBLE else View.GONE
}

/** The screen's window refuses touches while a target loads (ScreenFlagButton clears it when its view goes). */
val WindowFlagToggleTransform: (View, Boolean) -> Unit = { view, loading ->
    val activity = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }
    activity?.window?.let {
        if (loading) it.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        else it.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
