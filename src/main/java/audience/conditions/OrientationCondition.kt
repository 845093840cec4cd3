/*
 * Matches when values name the activity's current orientation as "portrait" or "landscape",
 * inverted when negated.
 */
package audience.conditions

import android.content.res.Configuration
import app.survey4.ScreenOrientation
import app.util.view.ScreenOrientationProvider

internal class OrientationCondition(
    private val values: List<String>,
    private val negated: Boolean,
    private val screenOrientationProvider: ScreenOrientationProvider
) : AudienceCondition {

    override fun isMatch(): Boolean {
        val config: Configuration = screenOrientationProvider.activity.resources.configuration
        // Only ORIENTATION_LANDSCAPE counts as landscape; every other configuration value,
        // including undefined, is treated as portrait.
        val currentOrientation: ScreenOrientation =
            if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT

        // Unknown orientation values map to null and never match.
        val isMatch = values.map {
            when (it) {
                "portrait" -> ScreenOrientation.PORTRAIT
                "landscape" -> ScreenOrientation.LANDSCAPE
                else -> null
            }
        }.contains(currentOrientation)

        // For example, values ["landscape", "tablet"] map to [LANDSCAPE, null], so in portrait
        // there is no match and a negated condition returns true.
        return if (negated) !isMatch else isMatch
    }
}
