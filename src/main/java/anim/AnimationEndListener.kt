package anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.lifecycle.lifecycleScope
import app.activity.startup.LauncherFadeOutAction
import app.databinding2.ScreenBinding
import au.com.valbetec.views.activities.LauncherActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The launcher's splash listener: when the splash animation has played, it fades out
 * ([LauncherFadeOutAction]), and once it has faded the launcher may move on: its startup event fires
 * and the next startup result opens its screen.
 */
class AnimationEndListener(
    private val activity: LauncherActivity,
    private val binding: ScreenBinding,
) : AnimatorListenerAdapter() {

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator) {
        activity.lifecycleScope.launch(
            block = LauncherFadeOutAction(binding, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
