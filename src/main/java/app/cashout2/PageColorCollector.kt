/*
 * Derives the container's background colour from the pager scroll. For two or more pages it blends
 * the current page's backgroundRes colour towards the next page's colour by the scroll offset.
 * Otherwise it uses a fixed semi-transparent neutral colour. The result is stored in
 * fragment.pageColor and passed to the view model.
 */
package app.cashout2

import android.graphics.Color
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment

class PageColorCollector(
    private val fragment: CashOutSplashContainerFragment,
) {
    suspend fun collect(positionOffset: Pair<Int, Float>) {
        val position = positionOffset.first
        val positionOffsetOfPaging = positionOffset.second
        val currentContents = fragment.viewModel.state.eligibilityScreenContents
        fragment.pageColor = if (currentContents.size > 1) {
            // The index wraps around, so scrolling from the last page blends towards the first;
            // with 3 pages, position 2 pairs with page 0.
            val nextPosition = (position + 1) % currentContents.size
            val currentPageColorResource = currentContents[position].backgroundRes
            val currentPageColor = fragment.resources.getColor(currentPageColorResource, null)
            val currentRed = Color.red(currentPageColor)
            val currentGreen = Color.green(currentPageColor)
            val currentBlue = Color.blue(currentPageColor)
            val nextPageColorResource = currentContents[nextPosition].backgroundRes
            val nextPageColor = fragment.resources.getColor(nextPageColorResource, null)
            val nextRed = Color.red(nextPageColor)
            val nextGreen = Color.green(nextPageColor)
            val nextBlue = Color.blue(nextPageColor)
            // Blend the current page colour towards the next one by the scroll offset.
            Color.argb(
                255,
                (currentRed + (nextRed - currentRed) * positionOffsetOfPaging).toInt(),
                (currentGreen + (nextGreen - currentGreen) * positionOffsetOfPaging).toInt(),
                (currentBlue + (nextBlue - currentBlue) * positionOffsetOfPaging).toInt()
            )
        } else {
            fragment.requireContext().getColor(R.color.neutral_background_semi_transparent)
        }
        fragment.viewModel.updateBackgroundColor(fragment.pageColor!!)
    }
}
