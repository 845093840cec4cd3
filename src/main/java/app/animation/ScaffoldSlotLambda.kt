/*
 * Packs several scaffold composable bodies and one measure step into a single two-argument
 * function object, picking the behaviour by kind and reading the untyped fields back with casts
 * that must match the constructor used. Kind 0 forwards its transition, callback, modifier, enter
 * and exit fields, kind 1 forwards to ScaffoldLayouts.scaffoldLayout, and kind 2 invokes the
 * content slot with padding worked out from insets and bar heights. Any other kind, reached
 * through the generic invoke, subcomposes and measures top bar, snackbar, FAB, bottom bar and main
 * content, derives FAB and snackbar offsets and hands them to ScaffoldPlacement. That measure step
 * builds a kind-2 instance to compose the main content.
 */
@file:Suppress("UNCHECKED_CAST")

package app.animation

import app.activityresult.ResultUtils
import app.compose.RestartableLambda
import app.compose.RestartableLambdas
import app.constraints.ConstraintOffsets
import app.content.ContentSlot
import app.dispatch4.AnimatedTransition
import app.insets.ContentInsets
import app.lambda.FixedPadding
import app.lambda.InsetsPadding
import app.lambda.InsetsSource
import app.material.ComposableWrapper
import app.material.ScaffoldLayouts
import app.material.ScaffoldPlacement
import app.material.ScaffoldSlot
import app.measure.SlotMeasurable
import app.measure.SlotPlaceable
import app.measure.SubcomposeScope
import app.modifier.UiModifier
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.ui2.FabOffset
import app.unit.SizeConstraints
import app.unit.UiDirection
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Lambda

/**
 * padding means different things per kind: the changed flags for kind 0, the FAB position for kind
 * 1 and the measure step, and the top bar height in pixels for kind 2; first through fifth are
 * likewise reused with kind-specific types.
 */
class ScaffoldSlotLambda private constructor(
    val kind: Int,
    val padding: Int,
    val first: Any?,
    val content: ContentSlot,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Always builds kind 1, with topBar, snackbar, fab, contentInsets and bottomBar stored in
     * first through fifth.
     */
    constructor(
        fabPosition: Int,
        topBar: Function2<Any?, Any?, Any?>,
        content: ContentSlot,
        snackbar: Function2<Any?, Any?, Any?>,
        fab: Function2<Any?, Any?, Any?>,
        contentInsets: ContentInsets,
        bottomBar: Function2<Any?, Any?, Any?>
    ) : this(1, fabPosition, topBar, content, snackbar, fab, contentInsets, bottomBar)

    /**
     * The only constructor that lets the caller choose kind, so it is the one able to create kinds
     * other than 0 and 1; note its argument order differs from the field order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        padding: Int,
        fourth: Any?,
        fifth: Any?,
        content: ContentSlot,
        kind: Int
    ) : this(kind, padding, first, content, second, third, fourth, fifth)

    /**
     * Always builds kind 0, keeping changedFlags in padding.
     */
    constructor(
        transition: AnimatedTransition,
        onChange: Function1<Any?, Any?>,
        modifier: UiModifier,
        enter: EnterAnimation,
        exit: ExitAnimation,
        content: ContentSlot,
        changedFlags: Int
    ) : this(0, changedFlags, transition, content, onChange, modifier, enter, exit)

    fun invoke(composer: UiComposer, changed: Int) {
        when (kind) {
            // padding or 1 sets the lowest bit of the stored flags before they are handed to
            // c_2.z0.
            0 -> c_2.C(
                first as AnimatedTransition,
                second as Function1<Any?, Any?>,
                third as UiModifier,
                fourth as EnterAnimation,
                fifth as ExitAnimation,
                content,
                composer,
                c_2.z0(padding or 1)
            )
            1 -> {
                // When the low two bits of changed equal 2 and the composer reports it is
                // skipping, the group is skipped and nothing is emitted; the cast requires the
                // composer to be a UiComposerImpl.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ScaffoldLayouts.scaffoldLayout(
                    padding,
                    first as Function2<Any?, Any?, Any?>,
                    content,
                    second as Function2<Any?, Any?, Any?>,
                    third as Function2<Any?, Any?, Any?>,
                    fourth as ContentInsets,
                    fifth as Function2<Any?, Any?, Any?>,
                    composer,
                    0
                )
            }
            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as UiComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // In kind 2, first is the insets, second the measure scope, third and fourth the
                // top and bottom bar placeables, padding the top bar height in pixels and fifth
                // the bottom bar height or null.
                val insets = first as InsetsSource
                val scope = second as SubcomposeScope
                val paddingValues = InsetsPadding(insets, scope)
                // Without a top bar the insets decide the top padding, else the top bar height does
                val topPadding = if ((third as List<*>).isEmpty()) paddingValues.top() else scope.toDp(padding)
                // The bottom bar height is used only when bottom bar placeables exist and a height
                // was recorded; with one 80 px bar this is toDp(80), otherwise the insets' bottom
                // value.
                val bottomPadding = if (!(fourth as List<*>).isEmpty() && fifth != null) {
                    scope.toDp(fifth as Int)
                } else {
                    paddingValues.bottom()
                }
                val startPadding = androidx.compose.foundation.layout.a_2.g(paddingValues, scope.layoutDirection)
                val endPadding = androidx.compose.foundation.layout.a_2.f(paddingValues, scope.layoutDirection)
                // The four values go to content in start, top, end, bottom order, with 0 as its
                // changed flags.
                content.invoke(FixedPadding(startPadding, topPadding, endPadding, bottomPadding), composer, 0)
            }
        }
    }

    /**
     * Kinds 0 to 2 unwrap the composer and the changed flags, which arrive boxed as a Number; any
     * other kind treats the arguments as a measure scope and SizeConstraints and returns the
     * layout result.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (kind) {
            0 -> invoke(obj as UiComposer, (obj2 as Number).toInt())
            1 -> invoke(obj as UiComposer, (obj2 as Number).toInt())
            2 -> invoke(obj as UiComposer, (obj2 as Number).toInt())
            else -> {
                val intrinsicMeasurable = obj as SubcomposeScope
                val measureConstraints = (obj2 as SizeConstraints).value
                // The maximum width and height become the scaffold's own size and the base for
                // placing the FAB.
                val maxWidth = SizeConstraints.maxWidth(measureConstraints)
                val maxHeight = SizeConstraints.maxHeight(measureConstraints)
                // Copy of the incoming constraints with the minimum width and height reset to zero
                val cs = SizeConstraints.copyDefault(measureConstraints, 0, 0, 0, 0, 10)
                // Slots are subcomposed in a fixed order, top bar, snackbar, FAB, bottom bar, then
                // main content; the content must come last because its padding needs the bar
                // heights measured before it.
                val intrinsicMeasurables = intrinsicMeasurable.subcompose(ScaffoldSlot.TopBar, first as Function2<Any?, Any?, Any?>)
                val topPlaceables = ArrayList<SlotPlaceable>(intrinsicMeasurables.size)
                val size = intrinsicMeasurables.size
                for (index in 0 until size) {
                    topPlaceables.add((intrinsicMeasurables[index] as SlotMeasurable).measure(cs))
                }
                // Picks the tallest top bar placeable, and ties keep the earlier one because the
                // comparison is strict: heights 56, 64, 64 choose the second and give 64, and no
                // placeables give a height of 0.
                var bestPlaceable: SlotPlaceable? = null
                if (!topPlaceables.isEmpty()) {
                    bestPlaceable = topPlaceables[0]
                    var maxHeightFound = bestPlaceable.height
                    val lastIndex = topPlaceables.lastIndex
                    if (1 <= lastIndex) {
                        var index = 1
                        while (true) {
                            val current = topPlaceables[index]
                            val currentHeight = current.height
                            if (maxHeightFound < currentHeight) {
                                bestPlaceable = current
                                maxHeightFound = currentHeight
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                val topPlaceable = bestPlaceable
                val topBarPlaceableHeight = if (topPlaceable != null) topPlaceable.height else 0
                val intrinsicMeasurables2 = intrinsicMeasurable.subcompose(ScaffoldSlot.Snackbar, second as Function2<Any?, Any?, Any?>)
                val insets = fourth as InsetsSource
                val snackbarPlaceables = ArrayList<SlotPlaceable>(intrinsicMeasurables2.size)
                val snackbarCount = intrinsicMeasurables2.size
                for (index in 0 until snackbarCount) {
                    // Snackbars are measured with the zero-minimum constraints offset by minus the
                    // left plus right insets and minus the bottom inset; insets of 8, 8 and 24
                    // give offsets of -16 and -24.
                    snackbarPlaceables.add(
                        (intrinsicMeasurables2[index] as SlotMeasurable).measure(
                            ConstraintOffsets.offset(
                                cs,
                                -insets.left(intrinsicMeasurable, intrinsicMeasurable.layoutDirection) - insets.right(intrinsicMeasurable, intrinsicMeasurable.layoutDirection),
                                -insets.bottom(intrinsicMeasurable)
                            )
                        )
                    )
                }
                var snackbarPlaceable: SlotPlaceable? = null
                if (!snackbarPlaceables.isEmpty()) {
                    snackbarPlaceable = snackbarPlaceables[0]
                    var maxHeightFound2 = snackbarPlaceable.height
                    val lastIndex2 = snackbarPlaceables.lastIndex
                    if (1 <= lastIndex2) {
                        var index = 1
                        while (true) {
                            val current = snackbarPlaceables[index]
                            val currentHeight = current.height
                            if (maxHeightFound2 < currentHeight) {
                                snackbarPlaceable = current
                                maxHeightFound2 = currentHeight
                            }
                            if (index == lastIndex2) {
                                break
                            }
                            index++
                        }
                    }
                }
                val snackbarHeightPlaceable = snackbarPlaceable
                val snackbarPlaceableHeight = if (snackbarHeightPlaceable != null) snackbarHeightPlaceable.height else 0
                // Width and height are chosen separately, so they may come from different snackbar
                // placeables: sizes 300x48 and 200x60 give height 60 and width 300.
                var snackbarWidePlaceable: SlotPlaceable? = null
                if (!snackbarPlaceables.isEmpty()) {
                    snackbarWidePlaceable = snackbarPlaceables[0]
                    var maxWidthFound = snackbarWidePlaceable.width
                    val lastIndex3 = snackbarPlaceables.lastIndex
                    if (1 <= lastIndex3) {
                        var index = 1
                        while (true) {
                            val current = snackbarPlaceables[index]
                            val currentWidth = current.width
                            if (maxWidthFound < currentWidth) {
                                snackbarWidePlaceable = current
                                maxWidthFound = currentWidth
                            }
                            if (index == lastIndex3) {
                                break
                            }
                            index++
                        }
                    }
                }
                val snackbarWidthPlaceable = snackbarWidePlaceable
                val snackbarPlaceableWidth = if (snackbarWidthPlaceable != null) snackbarWidthPlaceable.width else 0
                val intrinsicMeasurables3 = intrinsicMeasurable.subcompose(ScaffoldSlot.Fab, third as Function2<Any?, Any?, Any?>)
                val fabPlaceables = ArrayList<SlotPlaceable>(intrinsicMeasurables3.size)
                val fabCount = intrinsicMeasurables3.size
                for (index in 0 until fabCount) {
                    val measured = (intrinsicMeasurables3[index] as SlotMeasurable).measure(
                        ConstraintOffsets.offset(
                            cs,
                            -insets.left(intrinsicMeasurable, intrinsicMeasurable.layoutDirection) - insets.right(intrinsicMeasurable, intrinsicMeasurable.layoutDirection),
                            -insets.bottom(intrinsicMeasurable)
                        )
                    )
                    // Empty buttons are left out
                    val current: SlotPlaceable? = if (measured.height != 0 && measured.width != 0) measured else null
                    if (current != null) {
                        fabPlaceables.add(current)
                    }
                }
                // fabPresent is false when no FAB was composed or every measured FAB had zero
                // width or height.
                val fabPresent = !fabPlaceables.isEmpty()
                val fabPosition = this.padding
                val rawFabOffset: FabOffset?
                if (fabPresent) {
                    var maxWidthFabPlaceable: SlotPlaceable? = null
                    if (!fabPlaceables.isEmpty()) {
                        maxWidthFabPlaceable = fabPlaceables[0]
                        var maxWidthFound2 = maxWidthFabPlaceable.width
                        val lastIndex4 = fabPlaceables.lastIndex
                        if (1 <= lastIndex4) {
                            var index = 1
                            while (true) {
                                val current = fabPlaceables[index]
                                val currentWidth = current.width
                                if (maxWidthFound2 < currentWidth) {
                                    maxWidthFabPlaceable = current
                                    maxWidthFound2 = currentWidth
                                }
                                if (index == lastIndex4) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    val widestFabPlaceable = maxWidthFabPlaceable
                    // The not-null assertion holds because this branch only runs when
                    // fabPlaceables is non-empty.
                    val widthOfFab = widestFabPlaceable!!.width
                    var maxFabHeightPlaceable: SlotPlaceable? = null
                    if (!fabPlaceables.isEmpty()) {
                        maxFabHeightPlaceable = fabPlaceables[0]
                        var maxHeightFound3 = maxFabHeightPlaceable.height
                        val lastIndex5 = fabPlaceables.lastIndex
                        if (1 <= lastIndex5) {
                            var index = 1
                            while (true) {
                                val current = fabPlaceables[index]
                                val currentHeight = current.height
                                if (maxHeightFound3 < currentHeight) {
                                    maxFabHeightPlaceable = current
                                    maxHeightFound3 = currentHeight
                                }
                                if (index == lastIndex5) {
                                    break
                                }
                                index++
                            }
                        }
                    }
                    val maxFabHeight = maxFabHeightPlaceable!!.height
                    // Position 0 puts the button at the start edge, 2 and 3 at the end edge, any other value centers it
                    val effectivePadding = if (fabPosition == 0) 1 else 0
                    // With maxWidth 400, a 56 px wide FAB and fabSpacing rounding to 16: position
                    // 0 gives 16 in Ltr and 400 - 16 - 56 = 328 otherwise; positions 2 and 3 give
                    // 328 in Ltr and 16 otherwise; any other position gives (400 - 56) / 2 = 172.
                    val horizontal: Int
                    if (effectivePadding != 0) {
                        if (intrinsicMeasurable.layoutDirection == UiDirection.Ltr) {
                            horizontal = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing)
                        } else {
                            val subtract = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing)
                            horizontal = maxWidth - subtract - widthOfFab
                        }
                    } else if (!(fabPosition == 2 || fabPosition == 3)) {
                        horizontal = (maxWidth - widthOfFab) / 2
                    } else if (intrinsicMeasurable.layoutDirection != UiDirection.Ltr) {
                        horizontal = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing)
                    } else {
                        val startPadding = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing)
                        horizontal = maxWidth - startPadding - widthOfFab
                    }
                    // FabOffset holds the horizontal position and the tallest FAB height, not a
                    // vertical position.
                    rawFabOffset = FabOffset(horizontal, maxFabHeight)
                } else {
                    rawFabOffset = null
                }
                val bottomSlot = ScaffoldSlot.BottomBar
                val bottomBarContent = ComposableWrapper(4, fifth as Function2<Any?, Any?, Any?>)
                // Reads the shared lambda holder before the bottom bar is composed
                RestartableLambdas.sentinel
                val bottomPlaceables = intrinsicMeasurable.subcompose(bottomSlot, RestartableLambda(bottomBarContent, true, -2146438447))
                val bottomPlaceables2 = ArrayList<SlotPlaceable>(bottomPlaceables.size)
                val bottomCount = bottomPlaceables.size
                for (index in 0 until bottomCount) {
                    bottomPlaceables2.add((bottomPlaceables[index] as SlotMeasurable).measure(cs))
                }
                // Unlike the top bar, the bottom bar height stays null when there are no
                // placeables, and later steps read that null as having no bottom bar.
                var tallestBottomPlaceable: SlotPlaceable? = null
                if (!bottomPlaceables2.isEmpty()) {
                    tallestBottomPlaceable = bottomPlaceables2[0]
                    var maxBottomHeight = tallestBottomPlaceable.height
                    val lastIndex6 = bottomPlaceables2.lastIndex
                    if (1 <= lastIndex6) {
                        var index = 1
                        while (true) {
                            val current = bottomPlaceables2[index]
                            val currentHeight = current.height
                            if (maxBottomHeight < currentHeight) {
                                maxBottomHeight = currentHeight
                                tallestBottomPlaceable = current
                            }
                            if (index == lastIndex6) {
                                break
                            }
                            index++
                        }
                    }
                }
                val bottomBarPlaceable = tallestBottomPlaceable
                val bottomBarHeight: Int? = if (bottomBarPlaceable != null) bottomBarPlaceable.height else null
                val fabOffsetFromBottom: Int?
                if (rawFabOffset != null) {
                    val fabHeight = rawFabOffset.height
                    val base: Int
                    val spacing: Int
                    // The button sits above the bottom bar unless position 3 lets it overlap
                    if (bottomBarHeight != null && fabPosition != 3) {
                        base = bottomBarHeight + fabHeight
                        spacing = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing)
                    } else {
                        base = intrinsicMeasurable.roundToPx(ScaffoldLayouts.fabSpacing) + fabHeight
                        spacing = insets.bottom(intrinsicMeasurable)
                    }
                    fabOffsetFromBottom = spacing + base
                } else {
                    fabOffsetFromBottom = null
                }
                // The snackbar sits above the FAB if there is one, else above the bottom bar, else
                // above the bottom inset: a 48 px snackbar over a 152 FAB offset gives 200, and a
                // snackbar of zero height gives 0.
                val snackbarOffsetFromBottom = if (snackbarPlaceableHeight != 0) {
                    snackbarPlaceableHeight + (fabOffsetFromBottom ?: (bottomBarHeight ?: insets.bottom(intrinsicMeasurable)))
                } else {
                    0
                }
                val mainContentSlot = ScaffoldSlot.MainContent
                // Builds the kind-2 instance that composes the content with padding from the
                // measured bars; arguments follow the second constructor's order, so the top bar
                // height lands in padding and the bottom bar height in fifth.
                val contentLambda = ScaffoldSlotLambda(
                    insets,
                    intrinsicMeasurable,
                    topPlaceables,
                    topBarPlaceableHeight,
                    bottomPlaceables2,
                    bottomBarHeight,
                    content,
                    2
                )
                val contentPlaceables = intrinsicMeasurable.subcompose(mainContentSlot, RestartableLambda(contentLambda, true, -1213360416))
                val contentPlaceables2 = ArrayList<SlotPlaceable>(contentPlaceables.size)
                val contentCount = contentPlaceables.size
                // Content is measured with the full zero-minimum constraints; the bar sizes reach
                // it only as padding through the kind-2 instance.
                for (index in 0 until contentCount) {
                    contentPlaceables2.add((contentPlaceables[index] as SlotMeasurable).measure(cs))
                }
                // The layout takes the full maximum width and height, and ScaffoldPlacement
                // receives every placeable list together with the computed offsets.
                return ResultUtils.layout(
                    intrinsicMeasurable,
                    maxWidth,
                    maxHeight,
                    ScaffoldPlacement(
                        contentPlaceables2,
                        topPlaceables,
                        snackbarPlaceables,
                        bottomPlaceables2,
                        rawFabOffset,
                        maxWidth,
                        snackbarPlaceableWidth,
                        insets,
                        intrinsicMeasurable,
                        maxHeight,
                        snackbarOffsetFromBottom,
                        bottomBarHeight,
                        fabPlaceables,
                        fabOffsetFromBottom
                    )
                )
            }
        }
        // Kinds 0 to 2 produce no value, so Unit is returned.
        return Unit
    }
}
