/*
 * Each call recomputes visibility and every bar's fill from milestone.step alone, so nothing
 * carries over from the previous milestone.
 */
package app.lending2

import android.view.View
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.databinding2.ContainerBaseBinding

// Shows the milestone step on the container's progress bars: one bar per whole step,
// the remaining bars up to the third are reset to zero.
class EligibilityProgressCollector(
    private val containerFragment: EligibilityContainerFragment,
    private val binding: ContainerBaseBinding
) : suspend (EligibilityMilestone) -> Unit {
    override suspend fun invoke(milestone: EligibilityMilestone) {
        var stepProgress = milestone.step
        val progressView = binding.container
        // A negative step hides the whole container; a step of 0 keeps it shown but skips the
        // first loop, so the second loop sets the first three bars to 0.
        progressView.visibility = if (stepProgress >= 0f) View.VISIBLE else View.GONE
        var i = 0
        while (stepProgress > 0f && i < progressView.childCount) {
            val linearProgress = progressView.getChildAt(i++) as? LinearProgressIndicator
            // For step 2.5 the bars get min(100, 250)=100 and 100 without animation, then 50
            // animated, because only a remaining step of at most 1 animates.
            linearProgress?.setProgressCompat(minOf(100, (100 * stepProgress).toInt()), stepProgress <= 1f)
            stepProgress -= 1f
        }
        while (i < 3) {
            val linearProgress = progressView.getChildAt(i++) as? LinearProgressIndicator
            linearProgress?.setProgressCompat(0, true)
        }
    }
}
