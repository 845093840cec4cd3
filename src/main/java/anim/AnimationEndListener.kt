package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.databinding2.ScreenBinding
import au.com.valbetec.views.activities.LauncherActivity

/**
 * The launcher's splash listener: when the splash animation has played, the launcher may move on,
 * so its startup event fires and the next startup result opens its screen.
 */
class AnimationEndListener(
    private val activity: LauncherActivity,
    private val binding: ScreenBinding,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        activity.startupEventFlow.tryEmit(Unit)
    }
}
