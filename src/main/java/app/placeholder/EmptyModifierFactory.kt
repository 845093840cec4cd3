/*
 * Holds two fade specs, each a default spring, in the Boolean transition-segment form that
 * PlaceholderShimmerModifier takes for its placeholder and content fades.
 */
package app.placeholder

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

object EmptyModifierFactory {
  @JvmField
  val ZeroInstance: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { spring() }

  @JvmField
  val OtherInstance: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = { spring() }
}
