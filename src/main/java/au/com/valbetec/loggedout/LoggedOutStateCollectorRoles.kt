/*
 * Turns one value into what the receiving collector gets, chosen by branch number: a Compose Size
 * or Constraints becomes an ImageSize, and a Parameters becomes its key set. Each branch casts
 * value to its own type, so the caller must pair branch and value or the cast throws. Any other
 * branch emits nothing.
 */
package au.com.valbetec.loggedout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import parameters.Parameters
import app.imageload.size.ImageSize
import app.imageload.size.OriginalDimension
import app.imageload.size.PixelDimension

// LoggedOutStateCollector's branches of other roles merged into it (Compose's image sizes, Parameters' keys),
// kept as they stood until those roles are in the build.
internal suspend fun FlowCollector<Any?>.loggedOutStateCollectorRoles(branch: Int, value: Any?) {
    val delegate = this
    when (branch) {
            22 -> {
                val size = value as Size
                val imageSize = when {
                    size == Size.Unspecified -> ImageSize.ORIGINAL
                    // A side under half a pixel gives null and nothing is emitted; an infinite
                    // side becomes OriginalDimension. Example: Size(100.4f, infinity) gives
                    // ImageSize(PixelDimension(100), OriginalDimension).
                    size.width >= 0.5f && size.height >= 0.5f -> ImageSize(
                        width = if (size.width.isFinite()) PixelDimension(size.width.roundToInt()) else OriginalDimension,
                        height = if (size.height.isFinite()) PixelDimension(size.height.roundToInt()) else OriginalDimension
                    )
                    else -> null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            23 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing; each unbounded side takes OriginalDimension, each
                // bounded side its maximum.
                if (!constraints.isZero) delegate.emit(
                    ImageSize(
                        width = constraints.takeIf { it.hasBoundedWidth }?.let { PixelDimension(it.maxWidth) } ?: OriginalDimension,
                        height = constraints.takeIf { it.hasBoundedHeight }?.let { PixelDimension(it.maxHeight) } ?: OriginalDimension
                    )
                )
            }
            24 -> {
                // Only the keys are emitted; the values are dropped.
                delegate.emit((value as Parameters).values.keys)
            }
    }
}
