/*
 * Builds the placeholder modifier. One Boolean transition drives two alphas, each with its own
 * spec: the placeholder's, which is 1 while shown, and the content's, which is 1 while hidden. An
 * optional infinite animation supplies the shimmer value. Remembered Ref holders and states
 * survive recomposition and are handed to PlaceholderDrawLambda, which reads them at draw time.
 */
package app.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection

internal class PlaceholderShimmerModifier(
  private val placeholderFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
  private val contentFadeTransitionSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>,
  private val highlight: HighlightEffect?,
  private val showPlaceholder: Boolean,
  private val color: Color,
  private val shape: Shape,
) {
  @Composable
  operator fun invoke(modifier: Modifier): Modifier {
    val sizeHolder = remember { Ref<Size>() }
    val layoutDirectionHolder = remember { Ref<LayoutDirection>() }
    val brushState = remember { Ref<Outline>() }
    val shimmerAlphaState = remember { mutableFloatStateOf(0f) }
    // Starting with the initial flag makes the first frame settled; later flag changes only set
    // targetState, and the transition animates toward it.
    val visibilityState = remember { MutableTransitionState(showPlaceholder) }
    visibilityState.targetState = this.showPlaceholder
    val crossfadeTransition = updateTransition(visibilityState, "placeholder_crossfade")
    // The lambda maps the transition state to the end value, 1 when the placeholder is shown and 0
    // otherwise, timed by placeholderFadeTransitionSpec.
    val fadeOutPlaceholderAlpha = crossfadeTransition.animateFloat(transitionSpec = placeholderFadeTransitionSpec) { placeholderVisible ->
      if (placeholderVisible) 1.0f else 0.0f
    }
    val fadeInContentAlpha = crossfadeTransition.animateFloat(transitionSpec = contentFadeTransitionSpec) { placeholderVisible ->
      if (!placeholderVisible) 1.0f else 0.0f
    }
    val animationSpec = highlight?.animationSpec
    // The shimmer runs only when a highlight with a spec exists and the placeholder is wanted or
    // still above 0.01 while fading out, which is the threshold below which the draw lambda skips
    // the placeholder.
    if (animationSpec != null && (showPlaceholder || fadeOutPlaceholderAlpha.value >= 0.01f)) {
      // The 0-to-1 animated value is written into shimmerAlphaState, which the draw lambda reads
      // as the alpha for drawPlaceholder.
      shimmerAlphaState.value = rememberInfiniteTransition().animateFloat(0.0f, 1.0f, animationSpec).value
    }

    val shimmerPaint: Paint = remember { Paint() }

    // Keyed on color, shape and highlight only; the State and Ref objects passed in are themselves
    // remembered, so new alpha values reach the existing lambda without rebuilding it.
    return remember(color, shape, highlight) {
      modifier.drawWithContent(
        PlaceholderDrawLambda(
          shimmerPaint,
          brushState,
          shape,
          color,
          highlight,
          layoutDirectionHolder,
          sizeHolder,
          fadeInContentAlpha,
          fadeOutPlaceholderAlpha,
          shimmerAlphaState,
        )
      )
    }
  }
}
