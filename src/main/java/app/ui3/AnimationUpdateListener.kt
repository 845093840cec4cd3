package app.ui3

import android.animation.ValueAnimator
import au.com.valbetec.views.activities.LauncherActivity

/**
 * An animation update listener, its role picked by [kind] as its one caller passes it (written from
 * that caller, `LauncherFadeOutAction`): kind 3 is the launcher's splash fade-out, and when the
 * splash has faded out the launcher may move on (its startup event fires).
 */
class AnimationUpdateListener(
    private val owner: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind == 3 && animation.animatedFraction >= 1f) {
            (owner as LauncherActivity).startupEventFlow.tryEmit(Unit)
        }
    }
}
