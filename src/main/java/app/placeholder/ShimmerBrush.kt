/*
 * Describes a shimmer highlight as a data class. createShader builds a radial gradient that runs
 * from transparent to highlightColor and back to transparent, centred on the top-left corner.
 */
package app.placeholder

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

internal data class ShimmerBrush(
  private val highlightColor: Color,
  override val animationSpec: InfiniteRepeatableSpec<Float>, private val progressForMaxAlpha: Float,
) : HighlightEffect {
  override fun createShader(size: Size, scaleFactor: Float): Brush {
    val color: Color = highlightColor
    val colors: List<Color> = listOf(color.copy(alpha = 0.0f), color, color.copy(alpha = 0.0f))
    val widthPx: Float = size.width
    val heightPx: Float = size.height
    // The radius is twice the larger side times scaleFactor; 100 by 40 with factor 0.5 gives 100.
    // It is clamped to at least 0.01 because a radial gradient needs a positive radius.
    val radius: Float = Math.max(widthPx, heightPx) * scaleFactor * 2
    return Brush.radialGradient(
      colors = colors,
      center = Offset(0.0f, 0.0f),
      radius = if (radius < 0.01f) 0.01f else radius,
    )
  }

  override fun toString(): String {
    val sb: StringBuilder = StringBuilder("Shimmer(highlightColor=")
    sb.append(highlightColor.toString())
    sb.append(", animationSpec=")
    sb.append(animationSpec)
    sb.append(", progressForMaxAlpha=")
    sb.append(progressForMaxAlpha)
    sb.append(')')
    return sb.toString()
  }
}
