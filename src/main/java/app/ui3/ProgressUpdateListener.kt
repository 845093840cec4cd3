package app.ui3

import android.animation.ValueAnimator
import app.databinding2.OblaViaWaitingRoomBinding

/** The waiting room's progress bar follows its animator (kind 1). */
class ProgressUpdateListener(private val binding: OblaViaWaitingRoomBinding, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.progressBar.progress = animation.animatedValue as Int
    }
}
