package h4

import android.animation.ValueAnimator
import app.databinding2.OblaViaWaitingRoomBinding
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment

/** The waiting room's branding colour follows its animator (kind 1): the navigation bar, remembered. */
class ColorUpdateListener(
    private val kind: Int,
    private val fragment: OblaViaWaitingRoomFragment,
    private val binding: OblaViaWaitingRoomBinding,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fragment.brandingComponent.setNavigationBarColor(animation.animatedValue as Int, true)
    }
}
