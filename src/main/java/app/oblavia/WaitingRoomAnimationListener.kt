/*
 * Drives the waiting room's phased animation, where each animation end alternates between a
 * forward step and a reverse step. A phase advances after its repeat count, and the final
 * animation takes over once the fragment's resumed state is true. Reverse starts and ends report
 * the current phase to the fragment's start and signal flows.
 */
package app.oblavia

import android.animation.Animator
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.databinding2.OblaViaWaitingRoomBinding
import au.com.valbetec.basiq.views.fragments.OblaViaWaitingRoomFragment

class WaitingRoomAnimationListener(
    private val fragment: OblaViaWaitingRoomFragment,
    private val binding: OblaViaWaitingRoomBinding,
) : Animator.AnimatorListener {

    private var repeatCount = 0
    private var currentPhase = KycSummaryViewModel.FIRE
    private var isReverseAnimation = false

    /**
     * Sets the phase to FINAL and clears the reverse flag. The toggle at the end of onAnimationEnd
     * then sets it again, so the next end emits FINAL and stops.
     */
    fun showFinalAnimation() {
        isReverseAnimation = false
        currentPhase = KycSummaryViewModel.FINAL
        fragment.animateBrandingColor(
            binding = binding,
            kycSummaryViewModel = currentPhase,
        )

        binding.animationPress.isInvisible = true
        binding.animationMain.run {
            speed = 1f // reset speed
            setAnimation("lottie_boggle_bank_link_end.json")
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        if (isReverseAnimation) {
            // A reverse end emits the phase first; after FINAL nothing more plays and the flag
            // stays set.
            fragment.signalFlow.g(currentPhase)
            if (currentPhase == KycSummaryViewModel.FINAL) return
        }

        val isSuccess = fragment.resumedState.value
        // load the current phase's animation for the next play
        binding.animationMain.setAnimation(currentPhase.file)

        when {
            !isReverseAnimation -> {
                if (!isSuccess) {
                    binding.animationPress.progress = 0f
                } else {
                    showFinalAnimation()
                }

                binding.animationMain.apply {
                    isVisible = true
                    playAnimation()
                }
            }

            !isSuccess -> {
                // play continuous loop until the repeat count we want
                val nextPhase = if (++repeatCount >= currentPhase.repeats) currentPhase.next() else currentPhase
                if (nextPhase == currentPhase) {
                    binding.animationMain.playAnimation()
                    // Returning skips the toggle, so the replay is still handled as a reverse
                    // play.
                    return
                } else {
                    // reset count and go to next item
                    repeatCount = 0

                    // hide animation before showing next one
                    binding.animationMain.isInvisible = true
                    // Advancing hides the main animation and plays the press animation; the toggle
                    // below makes the next end a forward step.
                    binding.animationPress.playAnimation()

                    currentPhase = currentPhase.next()
                }
            }

            else -> {
                showFinalAnimation()
                binding.animationMain.apply {
                    isVisible = true
                    playAnimation()
                }
            }
        }

        // toggle between forward and reverse
        isReverseAnimation = !isReverseAnimation
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        if (isReverseAnimation) {
            fragment.startSignalFlow.g(currentPhase)
        }
    }
}
