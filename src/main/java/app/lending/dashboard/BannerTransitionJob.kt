/*
 * Sends taps on the steps card's root, image, title and subtitle, merged into one flow, to a
 * WesternUnionReferralClick collector launched on the fragment.
 */
package app.lending.dashboard

import au.com.valbetec.home.lending.LendingDashboardFragment
import fh.mergeFlows
import app.databinding2.LottieStatusBinding
import app.core.clicks

class BannerTransitionJob(private val fragment: LendingDashboardFragment, private val binding: LottieStatusBinding) {

    suspend operator fun invoke() {
        // A tap on any of the four views reaches the same collector, which cannot tell them apart.
        fragment.launchCollect(
            collector = WesternUnionReferralClick(fragment),
            flow = mergeFlows(
                    binding.stepsBinding.root.clicks(),
                    binding.stepsBinding.imageView.clicks(),
                    binding.stepsBinding.title.clicks(),
                    binding.stepsBinding.subtitle.clicks()
            )
        )
    }
}
