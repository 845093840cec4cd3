/*
 * Pairs a slide's screen identifier with its image resource id.
 */
package au.com.valbetec.home.tour

import app.bank.linking.TypedIdentifiable as ScreenIdentifier

data class SlideShowContent(
    val screenName: ScreenIdentifier,
    val imageResId: Int
)
