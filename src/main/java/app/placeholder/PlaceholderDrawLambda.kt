/*
 * Serves as the draw block of the placeholder modifier. On each call it draws the content by
 * progressState and then the placeholder by fadeState, so the placeholder lands on top. The Ref
 * holders carry the outline, size and layout direction from one call to the next.
 */
package app.placeholder

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection
import app.drawing.ThemeColors

// Draws the content and the placeholder, each through a layer while its alpha is between 0.01 and 0.99.
internal class PlaceholderDrawLambda(
  private val paint: Paint,
  private val brushState: Ref<Outline>,
  private val shape: Shape,
  private val size: Color,
  private val brushFactory: HighlightEffect?,
  private val layoutDirectionHolder: Ref<LayoutDirection>,
  private val sizeHolder: Ref<Size>,
  private val progressState: State<Float>,
  private val fadeState: State<Float>,
  private val alphaState: MutableFloatState,
) : (ContentDrawScope) -> Unit {
  /**
   * A value below 0.01 skips its part entirely. For example, progressState 0 with fadeState 1
   * shows only the placeholder.
   */
  override fun invoke(scope: ContentDrawScope) {
    if (0.01f <= progressState.value && progressState.value <= 0.99f) {
      paint.alpha = progressState.value
      val canvas: Canvas = scope.drawContext.canvas
      // saveLayer with the paint applies its alpha to everything drawn until restore, so the
      // content fades as one image; progress 0.5 gives half-transparent content.
      canvas.saveLayer(scope.size.toRect(), paint)
      scope.drawContent()
      canvas.restore()
    } else if (progressState.value >= 0.99f) {
      scope.drawContent()
    }
    if (0.01f <= fadeState.value && fadeState.value <= 0.99f) {
      paint.alpha = fadeState.value
      val canvas2: Canvas = scope.drawContext.canvas
      canvas2.saveLayer(scope.size.toRect(), paint)
      val mShape: Shape = shape
      val mSize: Color = size
      val mBrushFactory: HighlightEffect? = brushFactory
      val alpha: Float = alphaState.value
      val mBrushState: Outline? = brushState.value
      val mLayoutDirection: LayoutDirection? = layoutDirectionHolder.value
      val mSizeHolder: Size? = sizeHolder.value
      // Passes the outline, layout direction and size kept from the previous call, then stores the
      // returned outline for the next one.
      brushState.value = ThemeColors.drawPlaceholder(scope, mShape, mSize, mBrushFactory, alpha, mBrushState, mLayoutDirection, mSizeHolder)
      canvas2.restore()
    } else if (fadeState.value >= 0.99f) {
      val mShape2: Shape = shape
      val mSize2: Color = size
      val mBrushFactory2: HighlightEffect? = brushFactory
      val alpha2: Float = alphaState.value
      val mSizeHolder2: Size? = sizeHolder.value
      brushState.value = ThemeColors.drawPlaceholder(scope, mShape2, mSize2, mBrushFactory2, alpha2, brushState.value, layoutDirectionHolder.value, mSizeHolder2)
    }
    // These are updated only after drawing, so during drawPlaceholder they still hold the previous
    // call's values.
    sizeHolder.value = scope.size
    layoutDirectionHolder.value = scope.layoutDirection
  }
}
