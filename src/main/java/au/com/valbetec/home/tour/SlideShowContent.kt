package au.com.valbetec.home.tour

import analytics.ScreenIdentifier

/**
 * Describes one slide. Its screenName becomes the tracked current screen when the slide is shown
 * first.
 */
data class SlideShowContent(
    val screenName: ScreenIdentifier,
    val imageResId: Int
)
