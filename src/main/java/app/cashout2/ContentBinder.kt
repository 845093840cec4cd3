/*
 * Renders one EligibilityScreenContent into the page. It sets text resources for the title,
 * subtitle and buttons, then inflates one info row per entry in content.infos and adds it to
 * cashOutInfoRoot.
 */
package app.cashout2

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding2.AbstractCashOutBinding
import app.databinding2.ImageTextBinding
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent

class ContentBinder(
    private val binding: AbstractCashOutBinding,
    private val fragment: CashOutSplashFragment,
) {
    suspend fun collect(screenContent: EligibilityScreenContent?) {
        // Null content leaves the views untouched.
        screenContent?.let { content ->
            with(binding) {
                titleText.setText(content.title)
                subtitleText.setText(content.subtitle)
                primaryButton.setText(content.primaryButtonText)
                // A secondaryButtonText of 0 means no resource, so the button keeps its layout
                // visibility; this code never hides it.
                if (content.secondaryButtonText != 0) {
                    secondaryButton.visibility = View.VISIBLE
                    secondaryButton.setText(content.secondaryButtonText)
                }
                content.infos.forEachIndexed { index, infoContent ->
                    val infoBinding: ImageTextBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(fragment.requireContext()),
                        R.layout.layout_cash_out_info,
                        cashOutInfoRoot,
                        false
                    )
                    infoBinding.imageView.setImageResource(infoContent.icon)
                    infoBinding.subtitleText.setText(infoContent.title)
                    infoBinding.titleText.setText(infoContent.subtitle)
                    // Each row is inserted at its list index, ahead of any children already in the
                    // container. Every call adds rows again without removing earlier ones.
                    cashOutInfoRoot.addView(infoBinding.root, index)
                }
            }
        }
    }
}
