/*
 * A three-argument function whose mode is fixed by its constructor. Mode 0 builds a modifier
 * during composition: it remembers scrollable state for a ScrollerPosition, then builds a modifier
 * from the position's orientation, the layout direction, the flag and an optional interaction
 * source. Mode 1 is a measure block that limits a child's width and height using two IntState
 * values. The first and second fields hold different types in each mode and are cast back on every
 * call.
 */
package app.ui2

import composition.ComposerSentinels
import functional.TriFunction
import gestures.DefaultScrollableState
import gestures.Orientation
import gestures.ScrollDeltaLambda
import gestures.ScrollableState
import interaction.InteractionSource
import lambdas.CallbackLambda
import layout.Measurable
import layout.MeasureScope
import material.PlaceLambda
import measure.MeasureHelpers
import platform.CompositionLocals
import platform.ConstraintUtils
import runtime.ComposerImpl
import runtime.ComposerScope
import runtime.IntState
import runtime.SnapshotIntState
import ui.EmptyModifier
import ui.ModifierChain
import unit.Constraints
import unit.LayoutDirection

class ScrollGestureLambda private constructor(
    private val mode: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?
) : TriFunction {
    constructor(position: ScrollerPosition, enabled: Boolean, interactionSource: InteractionSource?) : this(0, enabled, position, interactionSource)

    constructor(flag: Boolean, first: IntState, second: IntState) : this(1, flag, first, second)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                p1 as ModifierChain
                val composerScope = p2 as ComposerScope
                (p3 as Number).toInt()
                val composer = composerScope as ComposerImpl
                // The remembered-value slots inside this group are read by position, so adding,
                // removing or reordering rememberedValue calls before endGroup changes which
                // stored value each read returns.
                composer.startReplaceGroup(805428266)

                val isRtl = composer.consume(CompositionLocals.LocalLayoutDirection) == LayoutDirection.Rtl
                val state = first as ScrollerPosition
                // Reversal is true for vertical orientation or a left-to-right layout; only a
                // horizontal position under RTL gives false.
                val shouldReverseDirection = if (state.orientationState.value == Orientation.Vertical || !isRtl) true else false

                val changedState = composer.changed(state)
                var lambdaState = composer.rememberedValue()
                // The callback is rebuilt when the position object changes, and on first
                // composition when the slot still holds the empty sentinel.
                if (changedState || lambdaState === ComposerSentinels.EMPTY) {
                    lambdaState = CallbackLambda(state, 21)
                    composer.updateRememberedValue(lambdaState)
                }
                val derivedLambda = kotlin.jvm.internal.p_2.u1(lambdaState as Function1<*, *>, composer)
                var currentState = composer.rememberedValue()
                // The DefaultScrollableState is built only while the slot is empty, so a changed
                // position does not replace it.
                if (currentState === ComposerSentinels.EMPTY) {
                    val deltaLambda = ScrollDeltaLambda(derivedLambda, 0)
                    val scrollableState = DefaultScrollableState(deltaLambda)
                    composer.updateRememberedValue(scrollableState)
                    currentState = scrollableState
                }
                val scrollable = currentState as ScrollableState
                val changedDerived = composer.changed(scrollable) or composer.changed(state)

                var derivedState = composer.rememberedValue()
                // Rebuilt when either the scrollable state or the position changes, so its bound
                // checks follow the current position.
                if (changedDerived || derivedState === ComposerSentinels.EMPTY) {
                    derivedState = DerivedScrollableState(scrollable, state)
                    composer.updateRememberedValue(derivedState)
                }

                // The fifth argument is true only when the flag is set and the position's maximum
                // is non-zero; a maximum of 0 makes it false even with the flag set.
                val result = androidx.compose.foundation.gestures.a_2.b(EmptyModifier.INSTANCE, derivedState as DerivedScrollableState, state.orientationState.value as Orientation, null, flag && state.maximum.floatValue() != 0.0f, shouldReverseDirection, null, second as InteractionSource?, null)

                composer.endGroup(false)
                return result
            }
            else -> {
                val measureScope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = (p3 as Constraints).value
                // In mode 1 both states are cast to SnapshotIntState, so any other IntState
                // implementation throws.
                val widthState = first as IntState
                val width = ConstraintUtils.constrainWidth((widthState as SnapshotIntState).intValue(), constraints)
                val maxHeight = ConstraintUtils.constrainHeight((second as IntState as SnapshotIntState).intValue(), constraints)
                // When the flag is true, both minimum and maximum width are pinned to the
                // constrained first value; otherwise the incoming width range is kept. Height may
                // range from 0 up to the constrained second value.
                val placeable = measurable.measure(Constraints.copyOf(constraints, if (flag) width else Constraints.minWidthOf(constraints), if (flag) width else Constraints.maxWidthOf(constraints), 0, maxHeight, 4))
                // The layout takes the measured child's size, not the constraints it was measured
                // with.
                return MeasureHelpers.layout(measureScope, placeable.width, placeable.height, PlaceLambda(placeable, 0))
            }
        }
    }
}
