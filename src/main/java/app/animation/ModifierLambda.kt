/*
 * One TriFunction class covers both modifier factories and layout measure blocks, picked by kind,
 * with captured holding whatever that kind needs. Kinds 2, 4 and 5 are composed-modifier factories
 * reached through composeModifier: kind 2 remembers insets padding, kind 4 resolves text style and
 * fonts into a MinSizeState, and kind 5 falls to the selection magnifier branch. Kinds 0, 1 and 3
 * are measure blocks; kind 4 creates a kind 3 instance over its MinSizeState, so the state written
 * during composition is read during measurement. Other kinds write a materialized modifier and key
 * hash onto a node.
 */
package app.animation

import android.support.v4.media.MediaShim
import androidx.compose.ui.layout.LayoutModifierKt
import callbacks.Callback
import com.bumptech.glide.ComposeCalls
import com.google.crypto.tink.internal.ComposeShared
import fonts.FontResolver
import fonts.FontResolverImpl
import fonts.FontWeight
import foundation.Insets
import foundation.InsetsPadding
import functions.TriFunction
import keys.KeyHashes
import kotlin.jvm.internal.StateFactories
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import layouts.MeasureResults
import locals.Locals
import magnifier.MagnifierFactory
import markers.Markers
import modifier.Modifier
import modifier.ModifierRoot
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.SkippableUpdater
import runtime.State
import selection.SelectionAnimation
import selection.SelectionController
import selection.SizeCallback
import styles.StyleResolver
import text.MinSizeState
import text.TextSizes
import textstyle.TextStyle
import ui.NodeUpdaters
import unit.Constraints
import unit.Density
import unit.IntSize
import unit.LayoutDirection

class ModifierLambda(
    val captured: Any?,
    val kind: Int,
) : TriFunction {

    /**
     * Every branch opens a replaceable group and closes it with end(false) before returning, so
     * the group count stays balanced across recompositions. Remembered slots are read in a fixed
     * order; Markers.EMPTY in a slot means nothing was stored yet, which forces the first
     * computation.
     */
    fun composeModifier(modifier: Modifier, composer: Composer): Modifier {
        val empty = Markers.EMPTY

        when (kind) {
            2 -> {
                composer as ComposerImpl
                composer.startReplaceableGroup(-1415685722)
                val value = captured as Insets
                val changed = composer.changed(value)
                var remember = composer.rememberedValue()

                // A new InsetsPadding is made only when the insets changed or on first
                // composition; otherwise the stored one is returned.
                if (changed || remember === empty) {
                    remember = InsetsPadding(value)
                    composer.updateRememberedValue(remember)
                }

                val padding = remember as InsetsPadding

                composer.end(false)
                return padding
            }
            4 -> {
                composer as ComposerImpl
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(Locals.density) as Density
                val fontResolver = composer.consume(Locals.fontFamilyResolver) as FontResolver
                val layoutDir = composer.consume(Locals.layoutDirection) as LayoutDirection
                val textState = captured as TextStyle

                // The non-short-circuit or runs both changed() calls every time, so each
                // recomposition consumes the same slots; defaults are re-resolved only when the
                // style or layout direction changed.
                val remember2 = composer.changed(textState) or composer.changed(layoutDir)
                var remember3 = composer.rememberedValue()

                if (remember2 || remember3 === empty) {
                    remember3 = StyleResolver.resolveDefaults(textState, layoutDir)
                    composer.updateRememberedValue(remember3)
                }

                val requestState = remember3 as TextStyle

                val remember4 = composer.changed(fontResolver) or composer.changed(requestState)
                var remember5 = composer.rememberedValue()

                // Font lookup reruns when the resolver or resolved style changes; a missing weight
                // becomes FontWeight.NORMAL, and a missing style and synthesis fall back to 0 and
                // 1.
                if (remember4 || remember5 === empty) {
                    val requestArg = requestState.spanStyle

                    remember5 = (fontResolver as FontResolverImpl).resolve(
                        requestArg.fontFamily,
                        requestArg.fontWeight ?: FontWeight.NORMAL,
                        requestArg.fontStyle?.value ?: 0,
                        requestArg.fontSynthesis?.value ?: 1,
                    )

                    composer.updateRememberedValue(remember5)
                }

                val resolvedState = remember5 as State
                var remember6 = composer.rememberedValue()

                // The MinSizeState is created once for this slot and afterwards updated in place,
                // so later passes keep the same instance.
                if (remember6 === empty) {
                    val updater = MinSizeState(layoutDir, density, fontResolver, textState, resolvedState.getValue())

                    composer.updateRememberedValue(updater)
                    remember6 = updater
                }

                val updater = remember6 as MinSizeState
                val resolvedValue = resolvedState.getValue()

                // Recompute the minimum size only when one of its inputs changed.
                if (layoutDir !== updater.layoutDirection || density != updater.density ||
                    fontResolver != updater.fontFamilyResolver ||
                    requestState != updater.textStyle || resolvedValue != updater.typeface
                ) {
                    updater.layoutDirection = layoutDir
                    updater.density = density
                    updater.fontFamilyResolver = fontResolver
                    updater.textStyle = requestState
                    updater.typeface = resolvedValue
                    // The minimum size is the measured size of TextSizes.sampleText in the current
                    // style, stored packed as width and height for the kind 3 measure block.
                    updater.minSize = TextSizes.computeSize(
                        requestState,
                        density,
                        fontResolver,
                        TextSizes.sampleText,
                        1,
                    )
                }

                val next = ModifierRoot.instance
                val remember9 = composer.changedInstance(updater)

                var remember10 = composer.rememberedValue()

                // Because the MinSizeState instance is kept across recompositions, this layout
                // lambda is normally reused and still sees fresh minSize values through the shared
                // object.
                if (remember9 || remember10 === empty) {
                    remember10 = ModifierLambda(updater, 3)
                    composer.updateRememberedValue(remember10)
                }

                // The returned chain starts from ModifierRoot.instance, not from the received
                // modifier.
                val modifierChain = LayoutModifierKt.layout(next, remember10 as TriFunction)

                composer.end(false)
                return modifierChain
            }
            else -> {
                // Selection magnifier branch, reached by kind 5: a remembered size state is shared
                // between the position provider and the size handler handed to MagnifierFactory.
                composer as ComposerImpl
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(Locals.density) as Density
                var remember = composer.rememberedValue()

                // The size starts as IntSize(0L) and is created only on first composition.
                if (remember === empty) {
                    remember = StateFactories.mutableStateOf(
                        IntSize(0L),
                    )

                    composer.updateRememberedValue(remember)
                }

                val sizeState = remember as MutableState
                val controller = captured as SelectionController

                val remember2 = composer.changedInstance(controller)
                var remember3 = composer.rememberedValue()

                // The provider is rebuilt only when a different SelectionController instance
                // arrives; the handler below is rebuilt only when density changes.
                if (remember2 || remember3 === empty) {
                    remember3 = Callback(8, controller, sizeState)
                    composer.updateRememberedValue(remember3)
                }

                val provider = remember3 as () -> Any?

                val remember4 = composer.changed(density)
                var remember5 = composer.rememberedValue()

                if (remember4 || remember5 === empty) {
                    remember5 = SizeCallback(density, sizeState, 1)
                    composer.updateRememberedValue(remember5)
                }

                val handler = remember5 as (Any?) -> Any?
                val next = SelectionAnimation.spec

                // Unlike kinds 2 and 4, this branch composes onto the received modifier.
                val result = ComposeShared.composed(
                    modifier,
                    MagnifierFactory(
                        3,
                        provider,
                        handler,
                    ),
                )

                composer.end(false)
                return result
            }
        }
    }

    /**
     * Each kind measures the child and reports a layout of the child's own measured size,
     * differing only in how constraints are prepared and how the child is placed.
     */
    fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult {
        when (kind) {
            0 -> {
                // Kind 0 keeps the incoming constraints and leaves placement to a SwapPlacement
                // over the captured ContentSwap.
                val placeable = measurable.measure(constraints)
                return MeasureResults.layout(
                    measureScope,
                    placeable.width,
                    placeable.height,
                    SwapPlacement(1, placeable, captured as ContentSwap),
                )
            }
            1 -> {
                val placeable = measurable.measure(constraints)
                MediaShim.consume(captured)
                if (measureScope.isLookingAhead()) {
                    val width = placeable.width
                    throw NullPointerException()
                }

                // Placement goes through PlaceLambda kind 0, a plain place at the origin.
                return MeasureResults.layout(
                    measureScope,
                    placeable.width,
                    placeable.height,
                    PlaceLambda(placeable, 0),
                )
            }
            else -> {
                // Kind 3 reads the MinSizeState written by kind 4 during composition.
                val minSizeState = captured as MinSizeState
                val packed = minSizeState.minSize
                // The width is the high 32 bits of the packed size and the height is read by
                // IntSize.height; each is clamped into the incoming range. For a stored 120 by 40
                // and constraints of 0..100 wide and 0..200 high, the values are 100 and 40.
                val adjusted = Constraints.copy(
                    constraints,
                    (packed shr 32).toInt().coerceIn(
                        Constraints.minWidth(constraints),
                        Constraints.maxWidth(constraints),
                    ),
                    0,
                    IntSize.height(packed).coerceIn(
                        Constraints.minHeight(constraints),
                        Constraints.maxHeight(constraints),
                    ),
                    0,
                    10,
                )

                val placeable = measurable.measure(adjusted)
                // The reported size comes from the measured placeable, which is placed relatively
                // via PlaceLambda kind 9.
                return MeasureResults.layout(
                    measureScope,
                    placeable.width,
                    placeable.height,
                    PlaceLambda(placeable, 9),
                )
            }
        }
    }

    /**
     * Dispatches by kind: measure kinds receive Constraints as p3 and unwrap its packed value,
     * while composing kinds receive a number in p3 that is read and discarded.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            1 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            3 -> return measure(p1 as MeasureScope, p2 as Measurable, (p3 as Constraints).value)
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                return composeModifier(modifier, composer)
            }
            else -> {
                // Fallback kind: the captured modifier is materialized with the calling composer,
                // but written onto the node through the updater's composer inside its own replace
                // group.
                val updaterComposer = (p1 as SkippableUpdater).composer
                val composer = p2 as Composer
                (p3 as Number).toInt()
                val keyHash = (composer as ComposerImpl).compoundKeyHash
                val materialized = ComposeShared.materializeModifier(composer, captured as Modifier)
                val target = updaterComposer as ComposerImpl
                target.startReplaceGroup(509942095)
                ComposeCalls.set(target, materialized, NodeUpdaters.setModifier)
                val setKeyHash = NodeUpdaters.setCompositeKeyHash
                // Store the composite key hash on new nodes or when it changed.
                if (target.inserting || target.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, target, keyHash, setKeyHash)
                }
                target.end(false)
                return Unit
            }
        }
    }
}
